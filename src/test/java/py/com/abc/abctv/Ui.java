package py.com.abc.abctv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.app.AbcTvApp;

/** Small shared steps of the player tests. */
class Ui {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app started with the home listing the backend's sections. */
    static ActivityController<DrawerActivity> home() throws Exception {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        Backend.runDataService(shadowOf(AbcTvApp.instance).getNextStartedService());
        return controller;
    }

    /** Taps video n of the first section row (Nacionales: 0 YouTube, 1 Velbedex). */
    static void tapVideo(Activity activity, int n) {
        RecyclerView secciones = activity.findViewById(R.id.mainFragmentRecyclerView);
        RecyclerView row = secciones.getChildAt(0).findViewById(R.id.seccionesCardViewRecycler);
        row.getChildAt(n).performClick();
        idle(0);
    }

    static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean shows(Activity activity, int text) {
        return shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
