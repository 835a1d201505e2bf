/*
 * Drives the schedule screen through the drawer and feeds it by writing the Firebase "grilla"
 * node, then reads back the day tabs and each card's hour text and colour tint. openSchedule runs
 * before each test, and close destroys the activity after it. write replaces the node, and day
 * selects a pager page and returns its card list. bind creates or reuses a holder, so cards can be
 * read one position at a time.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static py.com.abc.abctv.Ui.idle;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.adapters.GrillaTabsAdapter;

@RunWith(RobolectricTestRunner.class)
public class GrillaTest {

    private ActivityController<DrawerActivity> controller;
    private DrawerActivity activity;

    /** The app's start, then drawer -> schedule. */
    @Before
    public void openSchedule() {
        // setup() takes the activity through create, start and resume, so the drawer exists before
        // its menu is used.
        controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        activity = controller.get();
        NavigationView nav = activity.findViewById(R.id.navigationView);
        // This follows the same path as a user choosing the schedule item in the drawer menu.
        nav.getMenu().performIdentifierAction(R.id.navGrilla, 0);
        idle();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Writes the "grilla" node from lenient JSON (null removes it). */
    private static void write(String json) {
        // Gson reads the unquoted keys and single-quoted strings into nested maps, which setValue
        // stores as child nodes that replace the whole node rather than merging into it.
        FirebaseDatabase.getInstance().getReference("grilla").setValue(json == null ? null : new Gson().fromJson(json, Map.class));
        idle();
    }

    private List<String> tabs() {
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The card list of a day tab, reached through the pager. */
    private RecyclerView day(int page) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The page is selected first so that its fragment has a created view to search;
        // Fragment.getView() is null before that view exists.
        pager.setCurrentItem(page);
        idle();
        return ((GrillaTabsAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.grillaDiaRecyclerView);
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        // A null holder gets a new one of view type 0. Passing an earlier holder rebinds that
        // holder instead, which is how a test mimics recycling.
        if (holder == null) {
            holder = list.getAdapter().createViewHolder(list, 0);
        }
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private List<String> cards(int page) {
        RecyclerView list = day(page);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound into its own new holder and the hour label is read; for
            // example, inicio '06:00' and fin '08:00' read back as "06:00 a 08:00".
            texts.add(((TextView) bind(list, null, i).itemView.findViewById(R.id.grillaCardViewHourTextView)).getText().toString());
        }
        return texts;
    }

    private static Object tint(RecyclerView.ViewHolder holder) {
        Drawable background = holder.itemView.findViewById(R.id.grillaCardViewViewColor).getBackground();
        // A null filter means the card's colour strip carries no tint.
        return background.getColorFilter();
    }

    @Test
    public void grillaNodeBecomesDayTabsWithCardsAndRewriteRebuildsThem() {
        write("{lunes:{p0:{inicio:'06:00',fin:'08:00'},p1:{inicio:'08:00',fin:'12:00'}},martes:{p0:{inicio:'12:00',fin:'13:00'}}}");
        assertEquals(Arrays.asList("Lunes", "Martes"), tabs());
        assertEquals(Arrays.asList("06:00 a 08:00", "08:00 a 12:00"), cards(0));
        assertEquals(Arrays.asList("12:00 a 13:00"), cards(1));

        // The rewrite replaces the whole node, so Lunes and Martes disappear and only the Jueves
        // tab and its card remain.
        write("{jueves:{p0:{inicio:'20:00',fin:'22:00'}}}");
        assertEquals(Arrays.asList("Jueves"), tabs());
        assertEquals(Arrays.asList("20:00 a 22:00"), cards(0));
    }

    @Test
    public void weekendTabsOnlyWithTheirP0() {
        // Domingo has a p0 slot and gets a tab, sabado has only p1 and gets none, and martes, a
        // weekday, shows even with only p1.
        write("{domingo:{p0:{inicio:'08:00',fin:'10:00'}},martes:{p1:{inicio:'10:00',fin:'12:00'}},"
                + "sabado:{p1:{inicio:'10:00',fin:'12:00'}}}");
        assertEquals(Arrays.asList("Domingo", "Martes"), tabs());
    }

    @Test
    public void leavingTheScheduleRemovesItsListener() {
        int listeners = Ui.listeners();
        NavigationView nav = activity.findViewById(R.id.navigationView);
        nav.getMenu().performIdentifierAction(R.id.navInicio, 0);
        idle();
        nav.getMenu().performIdentifierAction(R.id.navGrilla, 0);
        idle();
        // After going to the home and back the count must equal the one taken before, so reopening
        // adds back no more listeners than leaving removed.
        assertEquals(listeners, Ui.listeners());
    }

    @Test
    public void absentNodeLeavesTheTabs() {
        write("{viernes:{p0:{inicio:'21:00',fin:'23:00'}}}");
        // Removing the node after a value was written keeps what the screen already shows.
        write(null);
        assertEquals(Arrays.asList("Viernes"), tabs());
        assertEquals(Arrays.asList("21:00 a 23:00"), cards(0));
    }

    @Test
    public void slotsInOrderWithEmptyOnesSkipped() {
        StringBuilder json = new StringBuilder("{miercoles:{");
        List<String> expected = new ArrayList<>();
        // Keys run from p30 down to p0 and skip each i with i % 3 == 1 (1, 4, ..., 28), which
        // leaves 21 slots. Inserting at index 0 makes expected ascend: "0 a 1", "2 a 3", "3 a 4",
        // and so on. Cards must follow numeric slot order, so p10 comes after p9 rather than after
        // p1, and missing numbers leave no gaps.
        for (int i = 30; i >= 0; i--) {
            if (i % 3 != 1) {
                json.append("p").append(i).append(":{inicio:'").append(i).append("',fin:'").append(i + 1).append("'},");
                expected.add(0, i + " a " + (i + 1));
            }
        }
        // This drops the trailing comma after the last slot.
        json.setLength(json.length() - 1);
        write(json.append("}}").toString());
        assertEquals(expected, cards(0));
    }

    @Test
    public void colourTintOnlyForRRGGBB() {
        write("{lunes:{p0:{inicio:'1',fin:'2',color:'#1a2b3c'},p1:{inicio:'2',fin:'3',color:'#CC283593'},"
                + "p2:{inicio:'3',fin:'4',color:'red'},p3:{inicio:'4',fin:'5'}}}");
        RecyclerView list = day(0);
        RecyclerView.ViewHolder tinted = bind(list, null, 0);
        // Only the six-digit "#1a2b3c" tints, as an opaque colour in DARKEN mode, with the filter
        // compared by value. The eight-digit colour, the name "red" and the absent colour leave no
        // filter.
        assertEquals(new PorterDuffColorFilter(0xFF1A2B3C, PorterDuff.Mode.DARKEN), tint(tinted));
        for (int i = 1; i <= 3; i++) {
            assertNull(tint(bind(list, null, i)));
        }
        // A recycled card keeps no tint from the item it showed before.
        assertNull(tint(bind(list, tinted, 2)));
    }
}
