// Stand-in for the Velbedex player SDK's player: renders nothing, but walks through the states a
// real player would and calls back its listeners on the main looper.
package tv.velbedex.player.android;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import tv.velbedex.content.ContentDescriptor;
import tv.velbedex.content.ContentType;
import tv.velbedex.player.api.BufferingListener;
import tv.velbedex.player.api.ErrorListener;
import tv.velbedex.player.api.MetaDataListener;
import tv.velbedex.player.api.PlayerListener;
import tv.velbedex.player.api.ProgressListener;
import tv.velbedex.player.api.VelbedexPlayer;
import tv.velbedex.player.api.ViewerCountListener;

class StandInVelbedexPlayer implements VelbedexPlayer {
    /** Stand-in length of every recorded video: 10 minutes. */
    static final long DURATION = 10 * 60 * 1000L;
    /** Interval of the position ticker. */
    static final long TICK_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String apiKey;

    private ContentDescriptor content;
    private PlayerView view;
    private boolean initPending;
    private boolean attached;
    private boolean playing;
    private boolean ticking;
    private long position;

    private PlayerListener playerListener;
    private ProgressListener progressListener;
    private MetaDataListener metaDataListener;
    private ErrorListener errorListener;
    private BufferingListener bufferingListener;
    private ViewerCountListener viewerCountListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            position = isRecorded() ? Math.min(position + TICK_MILLIS, DURATION) : position + TICK_MILLIS;
            postProgress(positionUpdate(position));
            if (isRecorded() && position == DURATION) {
                complete();
                return;
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    StandInVelbedexPlayer(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public boolean isInitialized() {
        return content != null;
    }

    @Override
    public void initWithContent(ContentDescriptor descriptor) {
        stopTicker();
        playing = false;
        content = descriptor;
        position = 0;
        initPending = true;
        if (attached) {
            reportInitialized();
        }
    }

    @Override
    public void connect() {
        // Nothing to connect to.
    }

    @Override
    public void attach() {
        attached = true;
        reportInitialized();
        // Resumes the position ticker that detach() stopped.
        if (playing) {
            startTicker();
        }
    }

    @Override
    public void detach() {
        attached = false;
        stopTicker();
    }

    @Override
    public void play() {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            postError(ErrorListener::onInvalidApiKey);
            return;
        }
        if (content == null || content.id <= 0) {
            postError(ErrorListener::onNoSuchContent);
            return;
        }
        if (!playing) {
            // After completion a new play starts from the beginning.
            if (isRecorded() && position >= DURATION) {
                position = 0;
            }
            playing = true;
            postBuffering(BufferingListener::onBufferingStarted);
            postPlayer(PlayerListener::onContentReady);
            if (isRecorded()) {
                postProgress(l -> l.onDurationUpdated(DURATION));
            } else {
                postProgress(ProgressListener::onDurationDisabled);
            }
            postBuffering(BufferingListener::onBufferingStopped);
        }
        postPlayer(PlayerListener::onPlaying);
        startTicker();
    }

    @Override
    public void pause() {
        stopTicker();
        if (playing) {
            playing = false;
            postPlayer(PlayerListener::onPaused);
        }
    }

    @Override
    public void seek(long positionMillis) {
        if (!isRecorded()) {
            return; // Live content cannot seek.
        }
        position = Math.max(0, Math.min(positionMillis, DURATION));
        postProgress(positionUpdate(position));
    }

    @Override
    public void setPlayerView(PlayerView view) {
        this.view = view;
    }

    @Override
    public void setPlayerListener(PlayerListener l) {
        playerListener = l;
    }

    @Override
    public void setProgressListener(ProgressListener l) {
        progressListener = l;
    }

    @Override
    public void setMetaDataListener(MetaDataListener l) {
        metaDataListener = l;
    }

    @Override
    public void setErrorListener(ErrorListener l) {
        errorListener = l;
    }

    @Override
    public void setBufferingListener(BufferingListener l) {
        bufferingListener = l;
    }

    @Override
    public void setViewerCountListener(ViewerCountListener l) {
        viewerCountListener = l;
    }

    private boolean isRecorded() {
        return content != null && content.type == ContentType.RECORDED;
    }

    /** Posts onInitialized() once, when pending and a player listener is set. */
    private void reportInitialized() {
        if (initPending && playerListener != null) {
            initPending = false;
            postPlayer(PlayerListener::onInitialized);
        }
    }

    private void complete() {
        playing = false;
        stopTicker();
        postPlayer(PlayerListener::onCompleted);
        postPlayer(PlayerListener::onStopped);
    }

    private void startTicker() {
        if (!ticking) {
            ticking = true;
            handler.postDelayed(ticker, TICK_MILLIS);
        }
    }

    private void stopTicker() {
        ticking = false;
        handler.removeCallbacks(ticker);
    }

    private static Consumer<ProgressListener> positionUpdate(long pos) {
        return l -> l.onPositionUpdated(pos);
    }

    // Each callback goes to the listener set at delivery time; a null listener is skipped.
    private void postPlayer(Consumer<PlayerListener> call) {
        handler.post(() -> { if (playerListener != null) call.accept(playerListener); });
    }

    private void postProgress(Consumer<ProgressListener> call) {
        handler.post(() -> { if (progressListener != null) call.accept(progressListener); });
    }

    private void postError(Consumer<ErrorListener> call) {
        handler.post(() -> { if (errorListener != null) call.accept(errorListener); });
    }

    private void postBuffering(Consumer<BufferingListener> call) {
        handler.post(() -> { if (bufferingListener != null) call.accept(bufferingListener); });
    }
}
