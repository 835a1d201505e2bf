/*
 * Launches DrawerActivity with its home fragment and checks how the home behaves. The checks cover
 * sections loaded by the data service, live player controls, Wi-Fi autoplay and error handling,
 * full-screen and orientation switches, the live chat read from and written to the Firebase
 * liveChat node, and scroll-driven resizing of the video. Each test calls start() first, and
 * close() destroys the activity afterwards. home() casts the fragment in drawerContentFrame, and
 * some tests call its callbacks directly to simulate player and orientation events.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static py.com.abc.abctv.Ui.idle;
import static py.com.abc.abctv.Ui.idleFor;
import static py.com.abc.abctv.Ui.iconOf;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.events.ScreenOrientationEvent;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.models.LiveMensaje;

/** The home screen (MainFragment) as DrawerActivity opens it: jobs 2 to 6. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<DrawerActivity> controller;
    private DrawerActivity activity;

    private void start() {
        // setup() runs create, start and resume and makes the activity visible; the tests then
        // read MainFragment from drawerContentFrame.
        controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Every test in this class calls start(), so controller is set when this runs.
     */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private MainFragment home() {
        // The cast fails if another screen has replaced the home in drawerContentFrame.
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame);
    }

    private static LiveMensaje mensaje(String texto) {
        LiveMensaje liveMensaje = new LiveMensaje();
        liveMensaje.setMensaje(texto);
        // Only the text and profile name are set; the picture stays unset unless a test sets it.
        liveMensaje.setProfileName("María");
        return liveMensaje;
    }

    /** Every message stored under liveChat, in key order. */
    private static List<LiveMensaje> storedChat() {
        List<LiveMensaje> stored = new ArrayList<>();
        for (DataSnapshot child : Ui.stored("liveChat").getChildren()) {
            // Each child is mapped back into a LiveMensaje, so a test can compare the text, name,
            // user id and picture.
            stored.add(child.getValue(LiveMensaje.class));
        }
        return stored;
    }

    @Test
    public void sectionsFromTheBackendShowWithTheirVideoRows() throws Exception {
        start();
        // This runs the data service that DrawerActivity started at launch; the four sections and
        // six videos asserted below come after it.
        Backend.runDataService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        RecyclerView secciones = view(R.id.mainFragmentRecyclerView);
        assertEquals(4, secciones.getAdapter().getItemCount());
        // Position 0 must already be laid out, or findViewHolderForAdapterPosition returns null.
        View first = secciones.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Ui.showsText(activity, "Nacionales"));
        RecyclerView videos = first.findViewById(R.id.seccionesCardViewRecycler);
        assertEquals(6, videos.getAdapter().getItemCount());
    }

    @Test
    public void playShowsSpinnerThenPauseIconAndPauseShowsPlay() {
        start();
        ImageView play = view(R.id.mainFragmentPlayButton);
        play.performClick();
        // The spinner is visible right after the click, before pending work runs.
        assertEquals(View.VISIBLE, view(R.id.mainFragmentprogressBar).getVisibility());

        idle();
        assertEquals(View.GONE, view(R.id.mainFragmentprogressBar).getVisibility());
        assertEquals(View.GONE, view(R.id.controlContainer).getVisibility());
        // Once playback starts, the spinner and controls are hidden and the button shows the pause
        // icon.
        assertEquals(R.mipmap.ic_pause, iconOf(play));

        // A tap on the touch layer shows the controls for 1.2 s while playing.
        view(R.id.relativeTouchable).performClick();
        assertEquals(View.VISIBLE, view(R.id.controlContainer).getVisibility());
        idleFor(1200);
        assertEquals(View.GONE, view(R.id.controlContainer).getVisibility());

        // Pausing switches back to the play icon and leaves the controls shown.
        play.performClick();
        idle();
        assertEquals(R.mipmap.ic_play, iconOf(play));
        assertEquals(View.VISIBLE, view(R.id.controlContainer).getVisibility());
    }

    @Test
    public void autoplayOnlyOnWifiAndPlayerErrorsShowTheSnackbarAndPlayButton() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled and connected (network id 3) before start, so resuming the home starts
        // playback unasked, which the pause icon shows.
        wifi.setWifiEnabled(true);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(connected);

        start();
        ImageView play = view(R.id.mainFragmentPlayButton);
        assertEquals(R.mipmap.ic_pause, iconOf(play));

        // The connection error reverts the UI: the error_live_streaming text shows, the spinner
        // goes, the controls come back and the play icon returns.
        home().onConnectionError();
        idle();
        assertTrue(Ui.showsText(activity, activity.getString(R.string.error_live_streaming)));
        assertEquals(View.GONE, view(R.id.mainFragmentprogressBar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.controlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, iconOf(play));

        // A geo-locked channel is an error too.
        home().onPlaying();
        // onPlaying is called first so that onGeoLock is checked from a playing state rather than
        // from the state the earlier error left.
        home().onGeoLock();
        assertEquals(View.VISIBLE, view(R.id.controlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, iconOf(play));
    }

    @Test
    public void comingBackFromAVideoKeepsTheLivePlayerAndAddsNoListener() throws Exception {
        start();
        Backend.runDataService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The private player field is read by reflection before and after, and assertSame requires
        // the same object to survive opening a video and popping back.
        Object player = ReflectionHelpers.getField(home(), "velbedexPlayer");
        int listeners = Ui.listeners();
        Ui.tapVideo(activity, 0);
        // popBackStackImmediate returns to the home at once rather than on a later frame.
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        assertSame(player, ReflectionHelpers.getField(home(), "velbedexPlayer"));
        assertEquals(listeners, Ui.listeners());
    }

    @Test
    public void withoutWifiNothingPlaysOnResume() {
        start();
        // Without the Wi-Fi setup of the autoplay test, resume starts nothing: the controls stay
        // shown and the button shows play.
        assertEquals(View.VISIBLE, view(R.id.controlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, iconOf(view(R.id.mainFragmentPlayButton)));
    }

    @Test
    public void fullScreenButtonAndOrientationEventsSwitchTheHome() {
        start();
        EditText inline = view(R.id.fullScreenLiveChatEdit);
        EditText full = view(R.id.fullScreenLiveChatEditFull);
        // A draft typed inline must follow the switch to full screen and back.
        inline.setText("borrador");

        // Full screen hides the action bar, ad, sections and current-show image and shows the
        // full-screen chat. It also moves the draft, so the full box gets "borrador" and the
        // inline box is emptied.
        view(R.id.mainFragmentLiveFullScreen).performClick();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, view(R.id.relativeLayoutAd).getVisibility());
        assertEquals(View.GONE, view(R.id.mainFragmentRecyclerView).getVisibility());
        assertEquals(View.GONE, view(R.id.mainFragmentCurrentShowImageContainer).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.chatLinearContainerFull).getVisibility());
        assertEquals("borrador", full.getText().toString());
        assertEquals("", inline.getText().toString());

        // A copy is changed so that the activity's own configuration object stays as it was.
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Portrait through onConfigurationChanged undoes full screen and moves the draft back
        // inline.
        activity.onConfigurationChanged(portrait);
        idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, view(R.id.mainFragmentRecyclerView).getVisibility());
        assertEquals(View.GONE, view(R.id.chatLinearContainerFull).getVisibility());
        assertEquals("borrador", inline.getText().toString());

        Configuration landscape = new Configuration(portrait);
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape arrives as a ScreenOrientationEvent handed straight to the fragment's handler,
        // not through the bus, and reopens the full-screen chat.
        home().onMessageEvent(new ScreenOrientationEvent(landscape));
        assertEquals(View.VISIBLE, view(R.id.chatLinearContainerFull).getVisibility());
    }

    @Test
    public void resumingOnALandscapeDisplayOpensFullScreen() {
        // The qualifiers are set before start so the activity is created in landscape, and
        // resuming that way opens full screen without a tap.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        start();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, view(R.id.chatLinearContainerFull).getVisibility());
    }

    @Test
    public void chatShowsMessagesAddedAfterOpeningForTwelveSeconds() {
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference("liveChat");
        // A message stored before the home opens must not appear, so the list stays at 0.
        chat.push().setValue(mensaje("guardado antes de abrir"));
        start();
        RecyclerView chatList = view(R.id.chatRecycler);
        assertEquals(0, chatList.getAdapter().getItemCount());

        // An empty picture loads nothing.
        LiveMensaje sinFoto = mensaje("Buenas noches");
        // An empty profilePic must not stop the message from showing.
        sinFoto.setProfilePic("");
        chat.push().setValue(sinFoto);
        idle();
        assertEquals(1, chatList.getAdapter().getItemCount());
        assertTrue(Ui.showsText(activity, "Buenas noches"));

        // After twelve seconds the message has left the list, which is empty again.
        idleFor(12000);
        assertEquals(0, chatList.getAdapter().getItemCount());
    }

    @Test
    public void sendingAsksToSignInThenPushesTheSignedInUsersMessage() {
        start();
        EditText inline = view(R.id.fullScreenLiveChatEdit);
        inline.setText("Hola ABC");
        // Nobody is signed in yet, so send opens the login dialog tagged fragment_login and stores
        // nothing.
        view(R.id.fullScreenButtonSend).performClick();
        idle();
        DialogFragment login = (DialogFragment) home().getChildFragmentManager().findFragmentByTag("fragment_login");
        assertNotNull(login);
        assertTrue(storedChat().isEmpty());

        // Tapping the Facebook button signs in and closes the dialog.
        login.getDialog().findViewById(R.id.loginFragmentFacebookButton).performClick();
        idle();
        assertNull(home().getChildFragmentManager().findFragmentByTag("fragment_login"));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String facebookUid = null;
        // The uid from the provider entry whose id is "facebook.com" is kept to build the expected
        // picture URL below.
        for (UserInfo info : user.getProviderData()) {
            if ("facebook.com".equals(info.getProviderId())) {
                facebookUid = info.getUid();
            }
        }

        // Fewer than three characters after trimming are dropped.
        ((EditText) view(R.id.fullScreenLiveChatEditFull)).setText("");
        // " ab " trims to "ab", two characters, so nothing is stored.
        inline.setText(" ab ");
        view(R.id.fullScreenButtonSend).performClick();
        assertTrue(storedChat().isEmpty());

        inline.setText("Hola ABC");
        view(R.id.fullScreenButtonSend).performClick();
        // The stored message carries the text, the user's display name and uid, and a picture URL
        // built from the Facebook uid with height 150. The inline box is emptied, and the chat
        // list shows that one message.
        List<LiveMensaje> stored = storedChat();
        assertEquals(1, stored.size());
        assertEquals("Hola ABC", stored.get(0).getMensaje());
        assertEquals(user.getDisplayName(), stored.get(0).getProfileName());
        assertEquals(user.getUid(), stored.get(0).getUserId());
        assertEquals("https://graph.facebook.com/" + facebookUid + "/picture?height=150", stored.get(0).getProfilePic());
        assertEquals("", inline.getText().toString());
        assertEquals(1, ((RecyclerView) view(R.id.chatRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void scrollingTheSectionsShrinksTheVideoAndShowsTheCurrentShowImage() throws Exception {
        start();
        Backend.runDataService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        MockWebServer images = new MockWebServer();
        // Each request gets the bytes of the project's ic_play.png, or a 500 if the file can't be
        // read, so the current-show image has real image data to decode.
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/ic_play.png"))));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        images.start();
        // The current-show image URL written to vivo/imagen points at the mock server.
        FirebaseDatabase.getInstance().getReference("vivo/imagen").setValue(images.url("/programa.png").toString());
        idle();

        RecyclerView secciones = view(R.id.mainFragmentRecyclerView);
        // Scrolling the sections down 2000 px drops the video container's weight to 0.5 and hides
        // the inline chat; scrolling back restores weight 1 and the chat.
        secciones.scrollBy(0, 2000);
        idleFor(400);
        assertEquals(0.5f, ((LinearLayout.LayoutParams) view(R.id.videoContainer).getLayoutParams()).weight, 0.01f);
        assertEquals(View.GONE, view(R.id.chatLinearContainer).getVisibility());
        ImageView vivo = view(R.id.mainFragmentVivoImagen);
        Ui.waitFor(() -> vivo.getDrawable() != null);
        // The server is shut down only after the image has arrived, because the load needs it.
        images.shutdown();

        secciones.scrollBy(0, -2000);
        idleFor(400);
        assertEquals(1f, ((LinearLayout.LayoutParams) view(R.id.videoContainer).getLayoutParams()).weight, 0.01f);
        assertEquals(View.VISIBLE, view(R.id.chatLinearContainer).getVisibility());
    }
}
