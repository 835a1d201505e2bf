package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.services.DataService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void startOpensHomeAndLoadsSectionsFromBackend() throws Exception {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity activity = controller.get();

        assertTrue(AbcTvApp.instance == activity.getApplication());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame) instanceof MainFragment);

        Intent service = shadowOf(AbcTvApp.instance).getNextStartedService();
        assertEquals(DataService.class.getName(), service.getComponent().getClassName());
        Backend.runDataService(service);

        RecyclerView secciones = activity.findViewById(R.id.mainFragmentRecyclerView);
        assertEquals(4, secciones.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
