// Stand-in for the Velbedex player SDK's player interface.
package tv.velbedex.player.api;

import tv.velbedex.content.ContentDescriptor;
import tv.velbedex.player.android.PlayerView;

public interface VelbedexPlayer {
    boolean isInitialized();

    void initWithContent(ContentDescriptor descriptor);

    void connect();

    void attach();

    void detach();

    void play();

    void pause();

    void seek(long positionMillis);

    void setPlayerView(PlayerView view);

    void setPlayerListener(PlayerListener l);

    void setProgressListener(ProgressListener l);

    void setMetaDataListener(MetaDataListener l);

    void setErrorListener(ErrorListener l);

    void setBufferingListener(BufferingListener l);

    void setViewerCountListener(ViewerCountListener l);
}
