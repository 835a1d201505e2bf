// Stand-in for the YouTube Android Player API's player interface and its nested types.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Something that can hand out a player, such as YouTubePlayerSupportFragment. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    enum ErrorReason {
        EMBEDDING_DISABLED,
        BLOCKED_FOR_APP,
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL,
        PLAYER_VIEW_NOT_VISIBLE,
        EMPTY_PLAYLIST,
        AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT,
        USER_DECLINED_HIGH_BANDWIDTH,
        UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR,
        UNKNOWN
    }

    /**
     * Only the one-argument loadVideo is declared; the real interface also has a start-time
     * overload and cue and playlist methods.
     */
    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    void seekRelativeMillis(int millis);

    int getCurrentTimeMillis();

    void setPlayerStateChangeListener(PlayerStateChangeListener l);

    void setShowFullscreenButton(boolean show);

    void setPlayerStyle(PlayerStyle style);

    void release();
}
