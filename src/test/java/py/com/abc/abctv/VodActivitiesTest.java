/*
 * Robolectric tests for VelbedexVodActivity, VodFullScreenActivity and VodActivity, each built
 * from an intent carrying a Video extra. controller holds whichever activity is current, and close
 * tears it down after each test, so every test must assign it. Positions are in milliseconds, and
 * with the main looper paused, idleFor advances playback time.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import py.com.abc.abctv.activities.VelbedexVodActivity;
import py.com.abc.abctv.activities.VodActivity;
import py.com.abc.abctv.activities.VodFullScreenActivity;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.models.Video;

/** Jobs 9 to 11: the full-screen players and VodActivity, started from their intents. */
@RunWith(RobolectricTestRunner.class)
public class VodActivitiesTest {

    private ActivityController<?> controller;

    /**
     * Builds the Video extra with the given id and fuente, the activity being chosen by the
     * caller.
     */
    private static Intent intent(Class<?> activity, String videoId, String fuente) {
        Video video = new Video("Titulo", null, videoId);
        video.setFuente(fuente);
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("video", video);
    }

    private VelbedexVodActivity velbedex(String videoId, int position) {
        ActivityController<VelbedexVodActivity> velbedex = Robolectric.buildActivity(VelbedexVodActivity.class,
                intent(VelbedexVodActivity.class, videoId, "velbedex").putExtra("currentPosition", position));
        // Kept in the field so close can end this activity.
        controller = velbedex;
        return velbedex.setup().get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void velbedexVodPlaysFromPositionSeeksOnDragAndTogglesPlay() {
        VelbedexVodActivity activity = velbedex("23181712", 120000);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // The seek bar is sized to the video's length and starts at the 120000 ms taken from the
        // extra.
        assertEquals(600000, seekBar.getMax());
        assertEquals(120000, seekBar.getProgress());
        // The screen is kept on while playing.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        seekBar.setProgress(300000);
        // setProgress alone does not seek; ending a drag is simulated by calling the listener's
        // onStopTrackingTouch through the shadow.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        Ui.idleFor(1000);
        // 300000 plus 1000 ms of playback gives 301000, so progress tracks playback one for one.
        assertEquals(301000, seekBar.getProgress());

        View controls = activity.findViewById(R.id.liveFullScreenControlContainer);
        activity.findViewById(R.id.velbeDexVodMainRelative).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        activity.findViewById(R.id.liveFullScreenPlayPause).performClick();
        // Paused for 3000 ms: the icon shows play and progress stays at 301000.
        Ui.idleFor(3000);
        assertEquals(R.mipmap.ic_play, Ui.iconOf(activity.getWindow().getDecorView().findViewById(R.id.liveFullScreenPlayPause)));
        assertEquals(301000, seekBar.getProgress());
        activity.findViewById(R.id.liveFullScreenPlayPause).performClick();
        // Resuming hides the controls at once; 1000 ms later progress is 302000.
        assertEquals(View.GONE, controls.getVisibility());
        Ui.idleFor(1000);
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(activity.getWindow().getDecorView().findViewById(R.id.liveFullScreenPlayPause)));
        assertEquals(302000, seekBar.getProgress());

        activity.findViewById(R.id.velbeDexVodMainRelative).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        // While playing, shown controls hide again after 4 s.
        Ui.idleFor(4000);
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void velbedexVodSeeksToTheStartPositionOnlyOnItsFirstPlay() {
        VelbedexVodActivity activity = velbedex("23181712", 598000);
        // 598000 plus 2000 ms reaches 600000, the length seen above for this id, and the icon
        // turns to play.
        Ui.idleFor(2000);
        assertEquals(R.mipmap.ic_play, Ui.iconOf(activity.getWindow().getDecorView().findViewById(R.id.liveFullScreenPlayPause)));
        activity.findViewById(R.id.liveFullScreenPlayPause).performClick();
        Ui.idleFor(1000);
        // Playing again restarts from 0, so after 1000 ms progress is 1000, not the starting
        // position from the extra.
        assertEquals(1000, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void velbedexVodIgnoresASeekBeforeItsFirstPlay() {
        ActivityController<VelbedexVodActivity> velbedex = Robolectric.buildActivity(VelbedexVodActivity.class,
                intent(VelbedexVodActivity.class, "23181712", "velbedex").putExtra("currentPosition", 120000));
        controller = velbedex;
        // Only create and start run, so the seek below comes before the first play.
        SeekBar seekBar = velbedex.create().start().get().findViewById(R.id.seekBar);
        seekBar.setMax(600000);
        seekBar.setProgress(300000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        velbedex.postCreate(null).resume().visible();
        Ui.idle();
        // The early seek to 300000 is dropped and playback starts from the 120000 extra.
        assertEquals(120000, seekBar.getProgress());
    }

    @Test
    public void velbedexVodErrorShowsPlayAndSnackbar() {
        // With id "0" the activity ends up in its error state right after setup.
        VelbedexVodActivity activity = velbedex("0", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liveFullScreenControlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, Ui.iconOf(activity.getWindow().getDecorView().findViewById(R.id.liveFullScreenPlayPause)));
        assertTrue(Ui.showsText(activity, activity.getString(R.string.error_live_streaming)));
    }

    @Test
    public void velbedexVodGeoLockShowsPlay() {
        VelbedexVodActivity activity = velbedex("23181712", 0);
        activity.onGeoLock();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liveFullScreenControlContainer).getVisibility());
        assertEquals(R.mipmap.ic_play, Ui.iconOf(activity.getWindow().getDecorView().findViewById(R.id.liveFullScreenPlayPause)));
    }

    @Test
    public void vodFullScreenPlaysFromCurrentSeekOnlyOnFirstStart() {
        ActivityController<VodFullScreenActivity> youTube = Robolectric.buildActivity(VodFullScreenActivity.class,
                intent(VodFullScreenActivity.class, "Xk3pQ9aLm2T", "youtube").putExtra("currentSeek", 90000));
        controller = youTube.setup();
        Ui.idleFor(5000);
        YouTubePlayer player = ReflectionHelpers.getField(youTube.get(), "youTubePlayer");
        // 90000 from the extra plus 5000 ms of looper clock gives 95000.
        assertEquals(95000, player.getCurrentTimeMillis());
        player.pause();
        player.play();
        Ui.idle();
        // idle does not advance the clock, so 95000 after pause and play shows the player was not
        // sent back to 90000.
        assertEquals(95000, player.getCurrentTimeMillis());
    }

    @Test
    public void vodFullScreenInitializationFailureShowsSnackbar() {
        ActivityController<VodFullScreenActivity> youTube = Robolectric.buildActivity(VodFullScreenActivity.class,
                intent(VodFullScreenActivity.class, "Xk3pQ9aLm2T", "youtube"));
        controller = youTube.setup();
        // Called directly with a null provider, as a failed initialization would report.
        youTube.get().onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        Ui.idle();
        assertTrue(Ui.showsText(youTube.get(), youTube.get().getString(R.string.error_yt_load)));
    }

    @Test
    public void vodActivityShowsYouTubePlayerOnlyForAVideoId() {
        ActivityController<VodActivity> vod = Robolectric.buildActivity(VodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VodActivity.class).putExtra("videoId", "Xk3pQ9aLm2T"));
        controller = vod.setup();
        Ui.idle();
        // A video id puts a YouTubePlayerFragment in the frame, with the pause icon showing.
        assertTrue(vod.get().getSupportFragmentManager().findFragmentById(R.id.vodActivityFrame) instanceof YouTubePlayerFragment);
        assertEquals(R.mipmap.ic_pause, Ui.iconOf(vod.get().getWindow().getDecorView().findViewById(R.id.playerControlsPlayPause)));
        // Destroyed by hand because close only ends the activity held in controller, which is
        // replaced next.
        vod.pause().stop().destroy();

        controller = Robolectric.buildActivity(VodActivity.class).setup();
        // Without extras no fragment is added to the frame.
        assertNull(((VodActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.vodActivityFrame));
    }
}
