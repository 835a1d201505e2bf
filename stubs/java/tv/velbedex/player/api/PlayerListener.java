// Stand-in for the Velbedex player SDK's listener for player state changes.
package tv.velbedex.player.api;

public interface PlayerListener {
    void onInitialized();

    void onWaitingForContent();

    void onContentReady();

    void onPlaying();

    void onPaused();

    void onStopped();

    void onCompleted();
}
