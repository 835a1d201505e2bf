package py.com.abc.abctv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.app.AbcTvApp;

/** Small helpers for driving the app's screens under Robolectric's paused main looper. */
public final class Ui {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main thread (20 ms of its clock at a time) until the condition holds, for 5 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idleFor(20);
        }
    }

    /** A snapshot of the database node at the path as stored now. */
    public static DataSnapshot stored(String path) {
        DataSnapshot[] holder = new DataSnapshot[1];
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                holder[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        reference.removeEventListener(listener);
        return holder[0];
    }

    /** How many listeners the database stand-in holds now. */
    public static int listeners() {
        List<?> registrations = ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "registrations");
        return registrations.size();
    }

    /** Whether a shown view of the activity's window (a Snackbar, say) has this text. */
    public static boolean showsText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static boolean findText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app started with the home listing the backend's sections. */
    public static ActivityController<DrawerActivity> home() throws Exception {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        Backend.runDataService(shadowOf(AbcTvApp.instance).getNextStartedService());
        return controller;
    }

    /** Taps video n of the first section row (Nacionales: 0 YouTube, 1 Velbedex). */
    public static void tapVideo(Activity activity, int n) {
        RecyclerView secciones = activity.findViewById(R.id.mainFragmentRecyclerView);
        RecyclerView row = secciones.getChildAt(0).findViewById(R.id.seccionesCardViewRecycler);
        row.getChildAt(n).performClick();
        idle();
    }

    public static int iconOf(ImageView imageView) {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }
}
