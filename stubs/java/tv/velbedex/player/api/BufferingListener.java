// Stand-in for the Velbedex player SDK's listener for buffering start and stop.
package tv.velbedex.player.api;

public interface BufferingListener {
    void onBufferingStarted();

    void onBufferingStopped();
}
