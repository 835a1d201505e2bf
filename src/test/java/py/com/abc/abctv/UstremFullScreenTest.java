/*
 * Robolectric tests of the full-screen live activity: its play and pause controls with their timed
 * hiding, sending chat messages to the "liveChat" database node, the login dialog for a signed-out
 * user, and the player's error callbacks. open builds the activity after seeding one stored
 * message and noting how many database listeners exist. close runs after every test and needs
 * controller, so each test must call open or openPlaying first. The main looper is paused, so idle
 * and idleFor decide when posted UI work and timers run.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static py.com.abc.abctv.Ui.idle;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.UstremFullScreenActivity;
import py.com.abc.abctv.fragments.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class UstremFullScreenTest {

    private ActivityController<UstremFullScreenActivity> controller;
    private UstremFullScreenActivity activity;
    /**
     * Listener count taken before the activity was built; close compares against it.
     */
    private int listeners;

    /** Closing leaves the database with the listeners it had before the activity opened. */
    @After
    public void close() {
        // Ends the lifecycle of whatever state the test reached, then checks the activity removed
        // every listener it added.
        controller.pause().stop().destroy();
        assertEquals(listeners, Ui.listeners());
    }

    /** Opens the activity from an intent over a "liveChat" node that already holds one message. */
    private void open() {
        // Written before the activity is created, so the node already holds one child when the
        // activity first reads it.
        FirebaseDatabase.getInstance().getReference("liveChat/-A000").setValue(
                Map.of("mensaje", "guardado", "profileName", "Otro", "userId", "u0", "profilePic", "https://x/p.jpg"));
        listeners = Ui.listeners();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UstremFullScreenActivity.class);
        // Only create runs here, so a test can look at the state before playback; openPlaying runs
        // the rest.
        controller = Robolectric.buildActivity(UstremFullScreenActivity.class, intent).create();
        activity = controller.get();
    }

    private View v(int id) {
        return activity.findViewById(id);
    }

    private int icon() {
        return Ui.iconOf((ImageView) v(R.id.liveFullScreenPlayPause));
    }

    /**
     * Sets the text directly, without going through an input method.
     */
    private void type(String text) {
        ((EditText) v(R.id.fullScreenLiveChatEdit)).setText(text);
    }

    /** The "liveChat" node as stored now. */
    private static Map<?, ?> chatNode() {
        // Read through Ui.stored, so this is the node as stored, with each message as a nested
        // map.
        return (Map<?, ?>) Ui.stored("liveChat").getValue();
    }

    @Test
    public void playsLiveChannelWithControlsAndChat() {
        open();
        // After create alone the spinner is up, since playback has not begun.
        assertEquals(View.VISIBLE, v(R.id.progressBar).getVisibility());
        controller.start().postCreate(null).resume().visible();
        idle();
        assertEquals(View.GONE, v(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, v(R.id.liveFullScreenControlContainer).getVisibility());

        // A tap while playing shows pause for 4 s.
        v(R.id.liveFullScreenRelativeContainer).performClick();
        assertEquals(View.VISIBLE, v(R.id.liveFullScreenControlContainer).getVisibility());
        assertEquals(R.mipmap.ic_pause, icon());
        // Advances the looper clock by exactly 4000 ms, enough for the hide timer to fire.
        Ui.idleFor(4000);
        assertEquals(View.GONE, v(R.id.liveFullScreenControlContainer).getVisibility());

        // Pause shows play (kept after the 4 s); play shows the spinner until the player plays.
        v(R.id.liveFullScreenRelativeContainer).performClick();
        v(R.id.liveFullScreenPlayPause).performClick();
        idle();
        assertEquals(R.mipmap.ic_play, icon());
        // While paused the controls stay up after the same 4 s.
        Ui.idleFor(4000);
        assertEquals(View.VISIBLE, v(R.id.liveFullScreenControlContainer).getVisibility());
        v(R.id.liveFullScreenPlayPause).performClick();
        // The spinner shows at once and goes away only after idle lets the player report that it
        // plays.
        assertEquals(View.VISIBLE, v(R.id.progressBar).getVisibility());
        idle();
        assertEquals(View.GONE, v(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, v(R.id.liveFullScreenControlContainer).getVisibility());

        // A signed-in user's message is pushed and shown; the stored one is not.
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("facebook.com").build());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        type("Hola ABC");
        v(R.id.fullScreenButtonSend).performClick();
        idle();
        Map<?, ?> chat = chatNode();
        // Two children: the seeded one plus the one just sent.
        assertEquals(2, chat.size());
        // Takes the second value as the sent message, relying on the map iterating with the seeded
        // "-A000" entry first.
        Map<?, ?> sent = (Map<?, ?>) chat.values().toArray()[1];
        assertEquals(Map.of("mensaje", "Hola ABC", "profileName", user.getDisplayName(), "userId", user.getUid(),
                "profilePic", user.getPhotoUrl().toString()), sent);
        // A successful send clears the input field.
        assertEquals("", ((EditText) v(R.id.fullScreenLiveChatEdit)).getText().toString());
        RecyclerView recycler = (RecyclerView) v(R.id.chatRecycler);
        // Only the message sent in this session is listed; the seeded one is not.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Hola ABC", ((TextView) recycler.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }

    private void openPlaying() {
        open();
        controller.start().postCreate(null).resume().visible();
        idle();
    }

    @Test
    public void blankTextIsIgnoredAndDoneSends() {
        openPlaying();
        // A user without a profile photo.
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("google.com").build());
        // Whitespace-only text is not pushed, so the node keeps its one seeded child.
        type("   ");
        v(R.id.fullScreenButtonSend).performClick();
        idle();
        assertEquals(1, chatNode().size());

        type("Hola");
        ((EditText) v(R.id.fullScreenLiveChatEdit)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(2, chatNode().size());
        assertEquals(1, ((RecyclerView) v(R.id.chatRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void notSignedInOpensLoginAndSigningInLetsNextSendThrough() {
        openPlaying();
        // Signed out, the send pushes nothing and opens the login dialog instead.
        type("Hola");
        v(R.id.fullScreenButtonSend).performClick();
        idle();
        assertEquals(1, chatNode().size());
        DialogFragment login = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_login");
        assertTrue(login instanceof LoginFragment);
        assertTrue(login.getDialog().isShowing());

        // Signing in from the dialog dismisses it, so the fragment tag no longer resolves.
        login.getView().findViewById(R.id.loginFragmentFacebookButton).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_login"));
        // No new text is typed: the refused send left "Hola" in the field, and this time it is
        // pushed.
        v(R.id.fullScreenButtonSend).performClick();
        idle();
        assertEquals(2, chatNode().size());
    }

    @Test
    public void playerErrorShowsPlayButton() {
        openPlaying();
        // An error hides the spinner, shows the controls with the play icon and clears the
        // keep-screen-on flag.
        activity.onConnectionError();
        assertEquals(View.GONE, v(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.liveFullScreenControlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, icon());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Geo lock, even right after playing, also leaves the controls showing.
        activity.onPlaying();
        activity.onGeoLock();
        assertEquals(View.VISIBLE, v(R.id.liveFullScreenControlContainer).getVisibility());
    }
}
