// Stand-in for the Velbedex player SDK's listener for playback errors.
package tv.velbedex.player.api;

public interface ErrorListener {
    void onContentNotPlayable();

    void onNoSuchContent();

    void onPasswordLock();

    void onAgeLock();

    void onHashLock();

    void onGeoLock();

    void onRestricted();

    void onInvalidApiKey();

    void onViewerHourLimitLock();

    void onConnectionError();

    void onUnknownError();
}
