package py.com.abc.abctv.presenters;

import java.util.List;

import py.com.abc.abctv.models.Video;

public interface BusquedaView {

    void showResults(List<Video> videos);

    /**
     * Receives null instead of a list when loading more, or a new search, fails.
     */
    void showMore(List<Video> videos);
}
