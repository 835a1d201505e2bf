/*
 * A single test that boots the app as a user would and records the outcome, for inspection by hand
 * rather than asserting anything. The database is seeded before the launcher activity is built so
 * its first reads already find the data. The service the launch starts is then run through
 * Backend, and the main looper is idled so posted UI work lands before the screen is drawn and its
 * texts collected.
 */
package py.com.abc.abctv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (README): the launcher activity of the manifest over the real
 * AbcTvApp, with the backend stand-in serving stubs/data/portada.json and the database stand-in
 * seeded from stubs/data/firebase.json. Saves target/home.png and prints what the screen shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Rule
    public Backend backend = new Backend();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Gson parses the seed into nested maps and lists, with numbers as Double, and it is
        // written at the root of the database.
        try (FileReader seed = new FileReader("stubs/data/firebase.json")) {
            FirebaseDatabase.getInstance().getReference().setValue(new Gson().fromJson(seed, Map.class));
        }

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the component named in the manifest's launch intent, so
        // the cast is unchecked.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric records started services instead of running them, so the one the launch
        // started is taken from the shadow application and handed to Backend.runDataService.
        Backend.runDataService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands under target in the working directory.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        StringBuilder shown = new StringBuilder();
        printTexts(screen, shown);
        System.out.println(activity.getClass().getSimpleName() + " (" + activity.getTitle() + ") shows:" + shown);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, skipping whole subtrees that are not shown, and appends
     * each non-empty TextView text on its own indented line.
     */
    private static void printTexts(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
