/*
 * Contract for a search presenter: it takes a view, runs a first search and paged follow-ups for a
 * term, keeps a page counter, and releases work on destroy.
 */
package py.com.abc.abctv.presenters;

import java.util.ArrayList;

import py.com.abc.abctv.models.Video;

public interface BusquedaPresenter {

    void setView(BusquedaView view);

    void searchTerm(String term, Integer begin);

    void searchMore(String term);

    void onDestroy();

    void setCurrentPage(int currentPage);

    int getCurrentPage();

    ArrayList<Video> getVideoList();
}
