/*
 * Runs video searches through the injected Retrofit's NetworkService and hands the results to a
 * BusquedaView. searchTerm fetches a first batch and searchMore fetches later batches of ten. Both
 * share the page counter and the isSearching flag, so only one request runs at a time. Requests
 * run on the io scheduler and their callbacks on the Android main thread, where they update the
 * view and the shared state. setView must be called before any result arrives, and onDestroy
 * disposes every pending subscription.
 */
package py.com.abc.abctv.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.networking.NetworkService;

import retrofit2.Retrofit;

public class BusquedaPresenterImp implements BusquedaPresenter {

    @Inject
    Retrofit retrofit;


    /**
     * Number of ten-item batches already shown; searchMore requests offset page * 10.
     */
    private int page = 0;
    /**
     * True while a request is in flight; calls made meanwhile are dropped, not queued.
     */
    private boolean isSearching;
    private CompositeDisposable compositeDisposable;
    private NetworkService networkService;
    private BusquedaView view;

    public BusquedaPresenterImp() {

        // Injection must run first: it fills the retrofit field that the service creation below
        // reads.
        AbcTvApp.instance.getApplicationComponent().inject(this);

        compositeDisposable = new CompositeDisposable();
        networkService = retrofit.create(NetworkService.class);

    }

    @Override
    public void setView(BusquedaView view) {
        this.view = view;
    }

    @Override
    public void searchTerm(String term, Integer begin) {

        // Terms shorter than three characters after trimming are ignored, with no callback to the
        // view.
        if (term.trim().length() >= 3) {
            if (!isSearching) {
                isSearching = true;
                compositeDisposable.add(
                        networkService.getBusqueda(term, begin, 10)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<List<Video>>() {
                                            @Override
                                            public void accept(List<Video> videos) throws Exception {

                                                view.showResults(videos);
                                                isSearching = false;
                                                // Page becomes 1 whatever begin was, so the next
                                                // searchMore asks for offset 10.
                                                page = 1;
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                isSearching = false;
                                                // The view gets null, as for a failed load-more,
                                                // and keeps its list; paging restarts at offset 0.
                                                view.showMore(null);
                                                page = 0;
                                            }
                                        }

                                )
                );
            }
        }
    }

    @Override
    public void searchMore(String term) {

        if (term.trim().length() >= 3) {
            if (!isSearching) {
                isSearching = true;
                compositeDisposable.add(
                        networkService.getBusqueda(term, page * 10, 10)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<List<Video>>() {
                                            @Override
                                            public void accept(List<Video> videos) throws Exception {

                                                view.showMore(videos);
                                                // Advanced only on success: after page 1 the request
                                                // used offset 10 and page becomes 2, so the next one
                                                // asks for 20. A failure leaves page unchanged, so a
                                                // retry asks for the same offset.
                                                page++;
                                                isSearching = false;
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                                view.showMore(null);
                                                isSearching = false;
                                            }
                                        }

                                )
                );
            }
        }
    }

    @Override
    public ArrayList<Video> getVideoList() {
        return null;
    }


    @Override
    public void onDestroy() {

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Once disposed, the composite immediately disposes anything added later, so searches
            // started after onDestroy never reach the view.
            compositeDisposable.dispose();
        }

    }

    /**
     * Sets the counter searchMore reads; setting 3 makes the next load ask for offset 30.
     */
    public void setCurrentPage(int currentPage) {
        page = currentPage;
    }

    public int getCurrentPage() {
        return page;
    }


}
