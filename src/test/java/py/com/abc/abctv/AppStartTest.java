/*
 * Robolectric tests of app start and of opening players. The first builds DrawerActivity, checks
 * the home fragment and that DataService was started, runs that service against the Backend rule,
 * and expects four sections. The second posts PlayVod events on the default EventBus, checks which
 * player fragment each source opens, and checks that both players sit on the back stack above the
 * home.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.services.DataService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Serves the data file on the port of the app's base URL for each test.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void startOpensHomeAndLoadsSectionsFromBackend() throws Exception {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity activity = controller.get();

        // Identity check: the running application is the one stored in AbcTvApp.instance.
        assertTrue(AbcTvApp.instance == activity.getApplication());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame) instanceof MainFragment);

        // Robolectric records started services without running them, so the test takes the first
        // one and runs it by hand.
        Intent service = shadowOf(AbcTvApp.instance).getNextStartedService();
        assertEquals(DataService.class.getName(), service.getComponent().getClassName());
        Backend.runDataService(service);

        RecyclerView secciones = activity.findViewById(R.id.mainFragmentRecyclerView);
        // Expects 4 items, the number of sections in the served data.
        assertEquals(4, secciones.getAdapter().getItemCount());
        // Runs the rest of the lifecycle so that the activity is destroyed at the end of the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void playVodOpensThePlayerOfItsSource() {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity activity = controller.get();
        Video youtube = new Video("Goles de la fecha", null, "dQw4w9WgXcQ");
        youtube.setFuente("youtube");
        Video grabado = new Video("Informe especial", null, "23181712");
        grabado.setFuente("velbedex");

        // The event carries the id and source alongside the Video itself.
        EventBus.getDefault().post(new PlayVod(youtube.getVideoId(), youtube.getFuente(), null, null, youtube));
        Ui.idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame);
        assertTrue(shown instanceof YouTubePlayerFragment);
        // The YouTube player gets both the id and the very same Video instance as arguments.
        assertEquals("dQw4w9WgXcQ", shown.getArguments().getString("videoId"));
        assertSame(youtube, shown.getArguments().getSerializable("video"));

        EventBus.getDefault().post(new PlayVod(grabado.getVideoId(), grabado.getFuente(), null, null, grabado));
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame) instanceof VelbedexPlayerFragment);

        // The players go on the back stack, over the home.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Two pops undo the two player transactions, which leaves MainFragment shown.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame) instanceof MainFragment);
        controller.pause().stop().destroy();
    }
}
