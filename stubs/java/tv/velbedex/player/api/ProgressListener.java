// Stand-in for the Velbedex player SDK's listener for position and duration (milliseconds).
package tv.velbedex.player.api;

public interface ProgressListener {
    void onPositionUpdated(long position);

    void onDurationUpdated(long duration);

    void onDurationDisabled();
}
