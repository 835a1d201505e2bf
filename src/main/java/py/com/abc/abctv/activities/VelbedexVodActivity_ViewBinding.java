/*
 * Fills each @BindView field of VelbedexVodActivity by looking up its view id under a root view,
 * and sets them back to null on unbind.
 */
package py.com.abc.abctv.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

import tv.velbedex.player.android.PlayerView;

public class VelbedexVodActivity_ViewBinding implements Unbinder {
  private VelbedexVodActivity target;

  @UiThread
  public VelbedexVodActivity_ViewBinding(VelbedexVodActivity target) {
    // Uses the window's decor view as root, so the lookup covers the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VelbedexVodActivity_ViewBinding(VelbedexVodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.relativeLayoutControlContainer = Utils.findRequiredViewAsType(source, R.id.liveFullScreenControlContainer, "field 'relativeLayoutControlContainer'", RelativeLayout.class);
    target.relativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.velbeDexVodMainRelative, "field 'relativeLayoutMain'", RelativeLayout.class);
    target.imageViewPlayPause = Utils.findRequiredViewAsType(source, R.id.liveFullScreenPlayPause, "field 'imageViewPlayPause'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VelbedexVodActivity target = this.target;
    // Unbind works once; target is cleared first, so a second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.progressBar = null;
    target.seekBar = null;
    target.relativeLayoutControlContainer = null;
    target.relativeLayoutMain = null;
    target.imageViewPlayPause = null;
  }
}
