// Stand-in for the YouTube Android Player API's player: renders nothing; its current time follows
// SystemClock.uptimeMillis() while playing, and listener calls are posted to the main looper.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.function.Consumer;

class StandInYouTubePlayer implements YouTubePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PlayerStateChangeListener listener;
    private String videoId;
    private boolean playing;
    private boolean released;
    /** Current time at the last play/pause/seek, and the clock reading then (if playing). */
    private long baseMillis;
    private long baseUptime;

    @Override
    public void loadVideo(String videoId) {
        if (released) {
            return;
        }
        if (videoId == null || videoId.trim().isEmpty()) {
            post(l -> l.onError(ErrorReason.NOT_PLAYABLE));
            return;
        }
        this.videoId = videoId;
        playing = true;
        setTime(0);
        post(PlayerStateChangeListener::onLoading);
        post(l -> l.onLoaded(videoId));
        post(PlayerStateChangeListener::onVideoStarted);
    }

    @Override
    public void play() {
        if (released || videoId == null || playing) {
            return;
        }
        baseUptime = SystemClock.uptimeMillis();
        playing = true;
        post(PlayerStateChangeListener::onVideoStarted);
    }

    @Override
    public void pause() {
        if (playing) {
            setTime(getCurrentTimeMillis());
            playing = false;
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekToMillis(int millis) {
        setTime(Math.max(0, millis));
    }

    @Override
    public void seekRelativeMillis(int millis) {
        setTime(Math.max(0L, (long) getCurrentTimeMillis() + millis));
    }

    @Override
    public int getCurrentTimeMillis() {
        long elapsed = playing ? SystemClock.uptimeMillis() - baseUptime : 0;
        return (int) Math.min(Integer.MAX_VALUE, baseMillis + elapsed);
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener l) {
        listener = l;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        // No controls are drawn.
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        // No controls are drawn.
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void setTime(long millis) {
        baseMillis = millis;
        baseUptime = SystemClock.uptimeMillis();
    }

    // Goes to the listener set at delivery time; none set means skipped.
    private void post(Consumer<PlayerStateChangeListener> call) {
        handler.post(() -> { if (listener != null) call.accept(listener); });
    }
}
