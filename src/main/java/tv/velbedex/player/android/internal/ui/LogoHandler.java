/*
 * Shows at most one custom logo image in the bottom-right corner of a LogoLayout, downloaded from
 * a URL and sized for the screen density. updateLogos hides the view and cancels any pending
 * download. Then, for each non-Velbedex logo, it sets the alignment and starts an AsyncTask that
 * fetches the image off the main thread. When a bitmap arrives, onPostExecute scales it, attaches
 * the click handler and makes the view visible, so a logo appears only after its image has
 * decoded. Clicks go to a LogoClickListener that is never null, because it defaults to a no-op.
 */
package tv.velbedex.player.android.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;

import tv.velbedex.player.R;
import tv.velbedex.player.api.LogoClickListener;
import tv.velbedex.ums.InboundUmsMessage.Logo;

public class LogoHandler {

	private static final Logger logger = LoggerFactory.getLogger(LogoHandler.class);

	private static final int LOGO_READ_TIMEOUT_MILLIS = 3000;
	private static final int LOGO_CONNECT_TIMEOUT_MILLIS = 5000;

	private static final int LOGO_MARGIN_UNITS_PER_SCREEN_HEIGHT = 200;

	/**
	 * Default listener, so logoClickListener is never null and a click never needs a null check.
	 */
	static final class NoOpLogoClickListener implements LogoClickListener {
		private NoOpLogoClickListener() {
		}

		@Override
		public final void onLogoClick(URI clickUrl) {
			// do nothing
		}
	}

	private LogoLayout layout;
	private LogoClickListener logoClickListener = new NoOpLogoClickListener();

	/**
	 * Most recent download task; null until the first logo with a URL is processed, then used to
	 * cancel stale downloads.
	 */
	private AsyncTask<Void, Void, Optional<Bitmap>> downloadLogoTask;

	public LogoHandler(LogoLayout layout) {
		this.layout = layout;
	}

	public void updateLogos(Optional<List<Logo>> logos) {
		// Hiding first, and cancelling a download still running, means an absent list, an empty
		// list or a failed download leaves no logo visible.
		hideAllLogos();
		if (downloadLogoTask != null) {
			downloadLogoTask.cancel(true);
		}

		if (!logos.isPresent()) {
			return;
		}

		for (final Logo logo : logos.get()) {
			if (logo.isVelbedexLogo()) {
				continue;
			}

			// All non-Velbedex logos share one view, so with several logos the last one whose
			// download finishes wins.
			final int viewId = R.id.playersdk_custom_logo;

			alignLogo(viewId, logo);

			setLogoImageFromUrl(viewId, logo);


		}
	}

	/**
	 * A null argument falls back to a fresh no-op listener. Existing click handlers read this
	 * field when clicked, so a change also takes effect for logos already shown.
	 */
	public void setLogoClickListener(LogoClickListener logoClickListener) {
		this.logoClickListener = MoreObjects.firstNonNull(logoClickListener, new NoOpLogoClickListener());		
	}

	private void alignLogo(int resId, Logo logo) {
		int margin = convertMargin(logo.margin);

		this.layout.alignLogo(resId, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM, margin);
	}

	/**
	 * Scales the logo's margin by the longer screen side in density-independent units: with
	 * 1920x1080 pixels at density 2.0, 1920 / 2.0 = 960, and a margin of 10 gives 960 * 10 / 200 =
	 * 48, truncated by the cast.
	 */
	private int convertMargin(int margin) {
		DisplayMetrics metrics = layout.getContext().getResources().getDisplayMetrics();

		int screenHeight = metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;

		return (int) (((screenHeight / metrics.density) * margin) / LOGO_MARGIN_UNITS_PER_SCREEN_HEIGHT);
	}

	private void setLogoImageFromUrl(final int viewId, final Logo logo) {
		if (logo.url.isPresent()) {
			// An unfinished task is cancelled, and a cancelled AsyncTask skips onPostExecute, so
			// only the newest task can apply its bitmap.
			if (downloadLogoTask != null 
					&& downloadLogoTask.getStatus() != AsyncTask.Status.FINISHED) {
				downloadLogoTask.cancel(true);
			}

			downloadLogoTask = new AsyncTask<Void, Void, Optional<Bitmap>>() {

				@Override
				protected Optional<Bitmap> doInBackground(Void... params) {
					return downloadBitmap(logo.url.get());
				}

				// Runs on the main thread; an absent result leaves the view hidden, as updateLogos
				// left it.
				@Override
				protected void onPostExecute(Optional<Bitmap> result) {
					if (result.isPresent()) {
						applyBitmap(viewId, result.get());
						applyClickUrl(viewId, logo);
						showLogo(viewId);
					}
				}
			};
			downloadLogoTask.execute();
		}
	}

	/**
	 * Runs on the background thread. A stream that BitmapFactory cannot decode yields null, which
	 * becomes absent, as does any IOException; the finally block disconnects on every path.
	 */
	private Optional<Bitmap> downloadBitmap(URI url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) url.toURL().openConnection();
			connection.setInstanceFollowRedirects(true);
			connection.setReadTimeout(LOGO_READ_TIMEOUT_MILLIS);
			connection.setConnectTimeout(LOGO_CONNECT_TIMEOUT_MILLIS);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.connect();
			connection.getResponseCode();
			Bitmap bm;
			try (InputStream input = connection.getInputStream()) {
				bm = BitmapFactory.decodeStream(input);
			}
			return Optional.fromNullable(bm);
		} catch (IOException e) {
			logger.warn("Logo download failed :(", e);
			return Optional.absent();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Treats the bitmap's pixel size as dp and converts it to pixels: a 100x50 image at density
	 * 2.0 becomes 200x100.
	 */
	private void applyBitmap(int viewId, Bitmap bitmap) {
		Context context = layout.getContext();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		int width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 
				bitmap.getWidth(), 
				metrics);

		int height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 
				bitmap.getHeight(), 
				metrics);

		Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		layout.setLogoImage(viewId, resizedBitmap);
	}

	/**
	 * Without a click URL no listener is set, so the view keeps the null listener that
	 * hideAllLogos installed.
	 */
	private void applyClickUrl(int viewId, final Logo logo) {
		if (logo.clickUrl.isPresent()) {
			layout.setOnLogoClickListener(viewId, new View.OnClickListener() {
				public void onClick(View v) {
					logger.debug("logo.clickurl is {}", logo.clickUrl.get().toString());
					logoClickListener.onLogoClick(logo.clickUrl.get());
				}
			});
		} else if (!logo.isVelbedexLogo()) {
			logger.warn("logo.clickurl == null");
		}
	}

	private void hideAllLogos() {
		layout.toggleLogo(R.id.playersdk_custom_logo, false);
		// A new logo without a click URL must not open the previous logo's one.
		layout.setOnLogoClickListener(R.id.playersdk_custom_logo, null);
	}

	private void showLogo(int viewId) {
		layout.toggleLogo(viewId, true);
	}

}
