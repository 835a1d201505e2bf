/*
 * Plays one video full screen with the YouTube Android player, starting at a position handed in by
 * the caller. onCreate reads a serialized Video and an optional currentSeek offset in milliseconds
 * from the extras, and only when the video's source is youtube adds a player fragment and starts
 * its initialization with this activity as callback. onInitializationSuccess loads the video and
 * registers for state changes, and the first onVideoStarted seeks to the offset. An initialization
 * failure is reported with a Snackbar.
 */
package py.com.abc.abctv.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import py.com.abc.abctv.R;
import py.com.abc.abctv.models.Video;

public class VodFullScreenActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

    @BindView(R.id.vodFullScreenPlayer) FrameLayout frameLayoutPlayer;

    private Video video;
    private YouTubePlayer youTubePlayer;
    /**
     * Ensures the seek happens on the first start only, so later starts keep their own position.
     */
    private boolean isFirstPlay;

    /**
     * Milliseconds to seek to on the first start; it stays 0 when the caller sends none, which
     * starts from the beginning.
     */
    private Integer currentSeekFromPlayer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_full_screen);

        // El modo full screen, oculta la barra de estado
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);

        //Obtenemos datos de intent
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("video")) {
                video = (Video) arguments.getSerializable("video");
            }
        }
        if (arguments != null) {
            if (arguments.containsKey("currentSeek")) {
                currentSeekFromPlayer = arguments.getInt("currentSeek", 0);
            }
        }

        // A missing video or any other source leaves the frame empty with no player.
        if (video != null && video.getFuente().equals("youtube")) {
            YouTubePlayerSupportFragment youTubePlayerSupportFragment = new YouTubePlayerSupportFragment();
            youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
            getSupportFragmentManager().beginTransaction().replace(R.id.vodFullScreenPlayer, youTubePlayerSupportFragment, "youtube").commit();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A player that restored its own state is not given the video again.
        if (!wasRestored) {
            youTubePlayer.loadVideo(video.getVideoId());
        }
        this.youTubePlayer = youTubePlayer;
        // Kept in the field because onVideoStarted seeks through it.
        this.youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setShowFullscreenButton(false);
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A fixed string resource is shown whatever the failure reason.
        Snackbar.make(frameLayoutPlayer, getString(R.string.error_yt_load), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onVideoStarted() {
        // Example: a currentSeek of 90000 makes the first start jump to 1:30; a later start, such
        // as a replay, does not seek.
        if(!isFirstPlay)
            if(youTubePlayer != null) {
                isFirstPlay = true;
                youTubePlayer.seekToMillis(currentSeekFromPlayer);
            }
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onVideoEnded() {

    }

}
