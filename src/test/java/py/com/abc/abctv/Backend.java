package py.com.abc.abctv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import py.com.abc.abctv.services.DataService;

import standin.backend.BackendServer;

/** The backend stand-in, serving its data file on the port of the app's setting during a test. */
public class Backend extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        Uri baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        server = BackendServer.start(baseUrl.getPort(), new File("stubs/data/portada.json"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** onHandleIntent runs on the service's own thread: wait for it, then idle the main thread. */
    public static void runDataService(Intent intent) throws Exception {
        Robolectric.buildService(DataService.class, intent).create().startCommand(0, 1);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
