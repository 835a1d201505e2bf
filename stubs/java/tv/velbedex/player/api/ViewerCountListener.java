// Stand-in for the Velbedex player SDK's listener for viewer counts.
package tv.velbedex.player.api;

public interface ViewerCountListener {
    void onCurrentViewersUpdated(long currentViewers);

    void onCurrentViewersDisabled();

    void onTotalViewersUpdated(long totalViewers);

    void onTotalViewersDisabled();
}
