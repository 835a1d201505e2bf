/*
 * Opens a home video and checks the player screen that replaces the home in drawerContentFrame.
 * The checks cover Velbedex and YouTube playback with play/pause, 10-second seeks and the seek
 * bar, the related list from the same section, and sharing. They also cover the fixed controls
 * shown on scroll, hand-off to full-screen activities with the current position, and the error
 * snackbars. open() brings up the home and taps a video, player() returns whichever fragment now
 * fills the content frame, and close() tears the activity down after each test.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.activities.VelbedexVodActivity;
import py.com.abc.abctv.activities.VodFullScreenActivity;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.models.Video;

/** Jobs 7 and 8: a tap on a home video opens its player over the related videos of its section. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<DrawerActivity> controller;
    private DrawerActivity activity;

    /**
     * This returns the view of the fragment that fills drawerContentFrame after the tap.
     */
    private View open(int video) throws Exception {
        controller = Ui.home();
        activity = controller.get();
        Ui.tapVideo(activity, video);
        return player().getView();
    }

    private Fragment player() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.drawerContentFrame);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void velbedexVideoPlaysWithItsControlsAndRelatedList() throws Exception {
        // Video 1 opens in the Velbedex player already playing, with no spinner and with its
        // section, title and date in the header.
        View view = open(1);
        assertTrue(player() instanceof VelbedexPlayerFragment);
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Nacionales", text(view, R.id.playerControlesSeccionTitle));
        assertEquals("Senado aprueba el presupuesto general de gastos 2027", text(view, R.id.playerControlesVideoDescription));
        assertEquals("2026-12-16 18:45", text(view, R.id.playerControlesSeccionDate));
        ListView related = view.findViewById(R.id.playerRelatedListView);
        // The list has one extra row besides the five related videos, so the loop starts at 1;
        // each related video is from Nacionales and is not the open one (idAbc 2715102).
        assertEquals(1 + 5, related.getCount());
        for (int i = 1; i < related.getCount(); i++) {
            Video video = (Video) related.getItemAtPosition(i);
            assertEquals("Nacionales", video.getSeccion());
            assertNotEquals("2715102", video.getIdAbc());
        }

        SeekBar seekBar = view.findViewById(R.id.seekBar);
        Ui.idleFor(3000);
        // After 3000 ms of play the bar spans 600000 ms and stands at 3000.
        assertEquals(600000, seekBar.getMax());
        assertEquals(3000, seekBar.getProgress());
        view.findViewById(R.id.playerControlsForward).performClick();
        Ui.idle();
        // Forward adds 10000 ms, 3000 -> 13000. Two rewinds then subtract 10000 each, 13000 ->
        // 3000 -> 0, with the second stopping at zero rather than going negative.
        assertEquals(13000, seekBar.getProgress());
        view.findViewById(R.id.playerControlsRewind).performClick();
        Ui.idle();
        view.findViewById(R.id.playerControlsRewind).performClick();
        Ui.idle();
        assertEquals(0, seekBar.getProgress());

        // While paused, two seconds pass with the bar still at 0. Resuming shows the spinner
        // first, then after one second the pause icon with progress 1000.
        view.findViewById(R.id.playerControlsPlayPause).performClick();
        Ui.idleFor(2000);
        assertEquals(R.mipmap.ic_play, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        assertEquals(0, seekBar.getProgress());
        view.findViewById(R.id.playerControlsPlayPause).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.progressBar).getVisibility());
        Ui.idleFor(1000);
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        assertEquals(1000, seekBar.getProgress());
    }

    @Test
    public void youTubeVideoPlaysAndATapOnARelatedVideoPlaysIt() throws Exception {
        // Video 0 opens in the YouTube player and is playing after 15000 ms.
        View view = open(0);
        assertTrue(player() instanceof YouTubePlayerFragment);
        Ui.idleFor(15000);
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        YouTubePlayer youTube = ReflectionHelpers.getField(player(), "youTubePlayer");
        // Seeks here also step by 10000 ms, read from the private YouTube player: 15000 -> 25000
        // -> 15000.
        view.findViewById(R.id.playerControlsForward).performClick();
        assertEquals(25000, youTube.getCurrentTimeMillis());
        view.findViewById(R.id.playerControlsRewind).performClick();
        assertEquals(15000, youTube.getCurrentTimeMillis());
        view.findViewById(R.id.playerControlsPlayPause).performClick();
        assertEquals(R.mipmap.ic_play, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        assertFalse(youTube.isPlaying());

        ListView related = view.findViewById(R.id.playerRelatedListView);
        assertEquals(1 + 5, related.getCount());
        // The first related video is not the open one (2715101); tapping it replaces the YouTube
        // player with a Velbedex player playing that video.
        Video next = (Video) related.getItemAtPosition(1);
        assertNotEquals("2715101", next.getIdAbc());
        related.performItemClick(null, 1, 0);
        Ui.idle();
        View nextView = player().getView();
        assertTrue(player() instanceof VelbedexPlayerFragment);
        assertEquals(next.getTitulo(), text(nextView, R.id.playerControlesVideoDescription));
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(nextView.findViewById(R.id.playerControlsPlayPause)));
    }

    @Test
    public void shareSendsTheArticleUrl() throws Exception {
        View view = open(1);
        // Share starts a chooser that wraps an ACTION_SEND whose text is video 1's article URL.
        view.findViewById(R.id.playerControlsShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.abc.com.py/nacionales/senado-aprueba-presupuesto-2027-2715102.html",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fixedControlsShowWhileTheHeaderIsScrolledAwayAndWork() throws Exception {
        View view = open(1);
        View fixed = view.findViewById(R.id.fixedPlayerControlsPlayerButtonsContainer);
        ListView related = view.findViewById(R.id.playerRelatedListView);
        // The fixed controls stay hidden while the header is in view. Scrolling the related list
        // 400 px shows them, and their play/pause still works; scrolling back hides them.
        assertEquals(View.GONE, fixed.getVisibility());
        related.scrollListBy(400);
        Ui.idleFor(100);
        assertEquals(View.VISIBLE, fixed.getVisibility());
        fixed.findViewById(R.id.playerControlsPlayPause).performClick();
        Ui.idle();
        assertEquals(R.mipmap.ic_play, Ui.iconOf(fixed.findViewById(R.id.playerControlsPlayPause)));
        related.scrollListBy(-400);
        Ui.idleFor(100);
        assertEquals(View.GONE, fixed.getVisibility());
    }

    @Test
    public void fullScreenCarriesTheVideoAndPosition() throws Exception {
        View view = open(1);
        Ui.idleFor(3000);
        // A Velbedex video goes to VelbedexVodActivity with its position under "currentPosition",
        // while the YouTube case below goes to VodFullScreenActivity under "currentSeek". The -1
        // defaults make a missing extra fail the check.
        view.findViewById(R.id.playerControlsFullScreen).performClick();
        Intent velbedex = shadowOf(activity).getNextStartedActivity();
        assertEquals(VelbedexVodActivity.class.getName(), velbedex.getComponent().getClassName());
        assertEquals("23181712", ((Video) velbedex.getSerializableExtra("video")).getVideoId());
        assertEquals(3000, velbedex.getIntExtra("currentPosition", -1));

        activity.onBackPressed();
        Ui.idleFor(100);
        Ui.tapVideo(activity, 0);
        Ui.idleFor(4000);
        player().getView().findViewById(R.id.playerControlsFullScreen).performClick();
        Intent youTube = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodFullScreenActivity.class.getName(), youTube.getComponent().getClassName());
        assertEquals("Xk3pQ9aLm2T", ((Video) youTube.getSerializableExtra("video")).getVideoId());
        assertEquals(4000, youTube.getIntExtra("currentSeek", -1));
    }

    @Test
    public void playerErrorsShowTheirSnackbar() throws Exception {
        controller = Ui.home();
        activity = controller.get();
        Video broken = new Video("Roto", null, "0");
        broken.setSeccion("Nacionales");
        // A PlayVod event for a "velbedex" video with id "0" opens the player without a home tap.
        // The failure must leave no spinner, show the play icon and show the error_live_streaming
        // text.
        EventBus.getDefault().post(new PlayVod("0", "velbedex", null, null, broken));
        Ui.idle();
        View view = player().getView();
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
        assertEquals(R.mipmap.ic_play, Ui.iconOf(view.findViewById(R.id.playerControlsPlayPause)));
        assertTrue(Ui.showsText(activity, activity.getString(R.string.error_live_streaming)));

        activity.onBackPressed();
        Ui.idleFor(100);
        Ui.tapVideo(activity, 0);
        ((YouTubePlayerFragment) player()).onInitializationFailure(null, null);
        Ui.idle();
        // A YouTube initialisation failure, called directly with null arguments, must show the
        // error_yt_load text.
        assertTrue(Ui.showsText(activity, activity.getString(R.string.error_yt_load)));
    }
}
