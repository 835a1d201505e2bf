/*
 * Robolectric tests of search. The first drives the whole screen against the data-file server:
 * submitting a term fills the list, scrolling to its end loads the next page, and tapping the
 * first match opens the YouTube player. The others run BusquedaPresenterImp against a
 * MockWebServer on the same port and record each showResults and showMore list. They check that
 * short terms send nothing, that only one request runs at a time, how the begin parameter
 * advances, and that failures reach the view as null.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static py.com.abc.abctv.Ui.waitFor;

import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.softw4re.views.InfiniteListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.presenters.BusquedaPresenterImp;
import py.com.abc.abctv.presenters.BusquedaView;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BusquedaTest {

    /**
     * The port comes from the app's base URL, so the app's requests reach whichever server the
     * test starts.
     */
    private final int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    private final MockWebServer server = new MockWebServer();
    /**
     * Each showResults call appends its list here.
     */
    private final List<List<Video>> results = new ArrayList<>();
    /**
     * Each showMore call appends its list, or null, here.
     */
    private final List<List<Video>> more = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void termListsMatchesEndOfListLoadsNextPageAndTapOpensPlayer() throws Exception {
        // This test starts the data-file server itself instead of using the MockWebServer.
        BackendServer backend = BackendServer.start(port, new File("stubs/data/portada.json"));
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        try {
            DrawerActivity activity = controller.get();
            ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.navBusqueda, 0);
            // Idling the main looper lets the switch to the search fragment finish.
            shadowOf(Looper.getMainLooper()).idle();

            EditText term = activity.findViewById(R.id.busquedaEditText);
            ListView list = ((InfiniteListView) activity.findViewById(R.id.busquedaListView)).getListView();
            // The infinite list wraps its adapter for header and footer views; the wrapped adapter
            // holds the videos.
            ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            term.setText("Asunción");
            term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The first page brings at least 10 matches.
            waitFor(() -> adapter.getCount() >= 10);

            // the end of the list asks for the page with begin=10: the last 3 of the 13 matches
            list.setSelection(adapter.getCount() - 1);
            waitFor(() -> adapter.getCount() == 13);
            // Ids go into a set, so 13 distinct ids show that no page was added twice.
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                Video video = (Video) adapter.getItem(i);
                assertTrue(video.getTitulo(), video.getTitulo().contains("Asunción"));
                ids.add(video.getIdAbc());
            }
            assertEquals(13, ids.size());

            Video first = (Video) adapter.getItem(0);
            assertEquals("youtube", first.getFuente());
            // Taps position 0 without a view.
            list.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame);
            assertTrue(player instanceof YouTubePlayerFragment);
            assertEquals(first.getVideoId(), player.getArguments().getString("videoId"));
        } finally {
            controller.pause().stop().destroy();
            backend.stop();
        }
    }

    /**
     * Starts the MockWebServer on the app's port and gives the presenter a view that records every
     * result. A MockWebServer can be started only once, so each test calls this at most once.
     */
    private BusquedaPresenterImp presenter() throws Exception {
        server.start(port);
        BusquedaPresenterImp presenter = new BusquedaPresenterImp();
        presenter.setView(new BusquedaView() {
            @Override
            public void showResults(List<Video> videos) {
                results.add(videos);
            }

            @Override
            public void showMore(List<Video> videos) {
                more.add(videos);
            }
        });
        return presenter;
    }

    /**
     * Builds a JSON array of count objects with ids "0" to count-1 and title abc: page(2) is
     * [{"id":"0","titulo":"abc"},{"id":"1","titulo":"abc"}].
     */
    private static MockResponse page(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"id\":\"").append(i).append("\",\"titulo\":\"abc\"}");
        }
        return new MockResponse().setBody(json.append("]").toString());
    }

    private String nextBegin() throws InterruptedException {
        // Waits up to five seconds for the next recorded request and returns its begin query
        // parameter.
        return server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("begin");
    }

    @Test
    public void termUnderThreeCharactersSendsNothing() throws Exception {
        BusquedaPresenterImp presenter = presenter();
        server.enqueue(page(1));
        // Trimmed, " ab " is two characters long; neither it nor the searchMore with "ab" sends a
        // request, so only "abc" reaches the server.
        presenter.searchTerm(" ab ", 0);
        presenter.searchMore("ab");
        presenter.searchTerm("abc", 0);
        assertEquals("abc", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("buscar"));
        waitFor(() -> results.size() == 1);
        // Exactly one request arrived in total.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void oneRequestAtATimePagesCountedAfterSuccessAndFailureAndFailedLoadMoreGivesNull() throws Exception {
        BusquedaPresenterImp presenter = presenter();
        // The delayed body keeps the first request in flight while the next two calls are made, so
        // those calls are dropped.
        server.enqueue(page(10).setBodyDelay(300, TimeUnit.MILLISECONDS));
        presenter.searchTerm("abc", 0);
        presenter.searchTerm("abc", 0);
        presenter.searchMore("abc");
        waitFor(() -> results.size() == 1);
        assertEquals(10, results.get(0).size());
        // The first search asks from 0.
        assertEquals("0", nextBegin());

        server.enqueue(page(10));
        presenter.searchMore("abc");
        waitFor(() -> more.size() == 1);
        // After a successful page of 10, begin advances by 10.
        assertEquals("10", nextBegin());

        // HTTP error: null to the view, the page is not counted
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.searchMore("abc");
        waitFor(() -> more.size() == 2);
        assertNull(more.get(1));
        // The failed request itself asked for 20.
        assertEquals("20", nextBegin());

        server.enqueue(page(3));
        presenter.searchMore("abc");
        waitFor(() -> more.size() == 3);
        assertEquals(3, more.get(2).size());
        // So the retry also asks for begin 20, and this time it gets 3 items.
        assertEquals("20", nextBegin());

        // a failed new search gives null to the view and restarts paging at 0
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.searchTerm("abc", 0);
        waitFor(() -> more.size() == 4);
        assertNull(more.get(3));
        assertEquals(0, presenter.getCurrentPage());
        assertEquals("0", nextBegin());
        server.enqueue(page(1));
        presenter.searchMore("abc");
        waitFor(() -> more.size() == 5);
        // Because nothing was counted, the load more that follows also asks for begin 0.
        assertEquals("0", nextBegin());
        // Six requests in all, with begin values 0, 10, 20, 20, 0 and 0.
        assertEquals(6, server.getRequestCount());

        // backend down
        server.shutdown();
        // A load more with no server running also gives null to the view.
        presenter.searchMore("abc");
        waitFor(() -> more.size() == 6);
        assertNull(more.get(5));
        // Only the first search reached showResults; every failure, even one from searchTerm, went
        // to showMore.
        assertEquals(1, results.size());
    }
}
