/*
 * Plays a recorded Velbedex video full screen, starting from a position passed in the intent.
 * onCreate reads the Video and start position, creates a player under a playerId that survives
 * recreation, and initializes it with RECORDED content only if it is not yet initialized. onResume
 * registers this activity as listener and attaches the player view, and onPause detaches it again.
 * Player callbacks then drive the shared state (isPlaying, firstPlay, currentPosition): onPlaying
 * does the one-time seek to the start position, position and duration updates keep the seek bar in
 * step, and every error callback ends in handleError.
 */
package py.com.abc.abctv.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.UUID;

import py.com.abc.abctv.R;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.models.Video;

import tv.velbedex.content.ContentDescriptor;
import tv.velbedex.content.ContentType;
import tv.velbedex.player.android.PlayerView;
import tv.velbedex.player.android.VelbedexPlayerFactory;
import tv.velbedex.player.api.BufferingListener;
import tv.velbedex.player.api.ChatAndSocialStreamData;
import tv.velbedex.player.api.ErrorListener;
import tv.velbedex.player.api.MetaData;
import tv.velbedex.player.api.MetaDataListener;
import tv.velbedex.player.api.PlayerListener;
import tv.velbedex.player.api.ProgressListener;
import tv.velbedex.player.api.VelbedexPlayer;
import tv.velbedex.player.api.ViewerCountListener;

/**
 * Full-screen player for a recorded Velbedex video, resuming at the "currentPosition" extra. It
 * listens to the player directly, so the UI state follows the player callbacks.
 */
public class VelbedexVodActivity extends AppCompatActivity implements  PlayerListener, ProgressListener,
        MetaDataListener, ErrorListener, BufferingListener, ViewerCountListener {


    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.liveFullScreenControlContainer)
    RelativeLayout relativeLayoutControlContainer;

    @BindView(R.id.velbeDexVodMainRelative)
    RelativeLayout relativeLayoutMain;

    @BindView(R.id.liveFullScreenPlayPause)
    ImageView imageViewPlayPause;

    private VelbedexPlayer velbedexPlayer;
    private VelbedexPlayerFactory velbedexPlayerFactory;

    /**
     * Set true only by onPlaying and false by onPaused and onStopped, so it follows the player's
     * reported state rather than button taps.
     */
    private boolean isPlaying = false;

    /**
     * Bundle key under which onSaveInstanceState stores playerId.
     */
    private static final String PLAYER_ID_KEY = "VELBEDEX_PLAYER_ID_KEY";



    /**
     * Id passed to createVelbedexPlayer; a recreated activity reuses the saved id.
     */
    private String playerId;

    private Handler handler;

    private Video video;

    /**
     * Set from onDurationUpdated and used as the seek bar maximum, narrowed from long to int.
     */
    private int videoDuration;

    /**
     * Starts as the intent extra, is the target of the first seek in onPlaying, then is
     * overwritten by every onPositionUpdated.
     */
    private int currentPosition;

    /**
     * Stays false until the first onPlaying; it gates both the initial resume seek and seeks made
     * from the seek bar.
     */
    private boolean firstPlay;


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_velbedex_vod);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        progressBar.setVisibility(View.VISIBLE);

        handler = new Handler();

        // Both extras are read without checks; getInt gives 0 when "currentPosition" is absent, so
        // the first seek then goes to the start.
        Bundle extra = getIntent().getExtras();
        video = (Video) extra.getSerializable("video");
        currentPosition = extra.getInt("currentPosition");
        // The id is saved in onSaveInstanceState, so a recreated activity passes the same id to
        // createVelbedexPlayer. A new UUID is used only on first launch.
        if (savedInstance!=null && savedInstance.containsKey(PLAYER_ID_KEY)) {
            playerId = savedInstance.getString(PLAYER_ID_KEY, UUID.randomUUID().toString());
        } else {
            playerId = UUID.randomUUID().toString();
        }
        velbedexPlayerFactory = new VelbedexPlayerFactory(AbcTvApp.VELBEDEX_SDK_KEY, VelbedexVodActivity.this);
        velbedexPlayer = velbedexPlayerFactory.createVelbedexPlayer(playerId);

        // A player obtained again under the same id may already hold its content; only a fresh one
        // gets initWithContent, whose completion arrives in onInitialized.
        if (!velbedexPlayer.isInitialized()) {
            ContentDescriptor cd = new ContentDescriptor(ContentType.RECORDED, Long.valueOf(video.getVideoId()));
            velbedexPlayer.initWithContent(cd);
        }
        // A tap anywhere on the main layout reveals the controls, and the play/pause button
        // toggles playback.
        relativeLayoutMain.setOnClickListener(v -> handleControlContainerClick());
        imageViewPlayPause.setOnClickListener(v -> handlePlayPause());
        setupSeekBarListener();
    }

    /**
     * The icon changes at once, but isPlaying changes only when onPlaying or onPaused arrives;
     * when starting, the spinner stays up until onPlaying hides it.
     */
    private void handlePlayPause() {
        if(isPlaying) {
            velbedexPlayer.pause();
            imageViewPlayPause.setImageResource(R.mipmap.ic_play);
        } else {
            velbedexPlayer.play();
            showProgressBar();
            imageViewPlayPause.setImageResource(R.mipmap.ic_pause);
            relativeLayoutControlContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the controls are hidden; the hide runs 4000 ms later and checks isPlaying
     * again, so controls shown while paused stay visible.
     */
    private void handleControlContainerClick() {
        if(relativeLayoutControlContainer.getVisibility() != View.VISIBLE) {
            relativeLayoutControlContainer.setVisibility(View.VISIBLE);
            // Hide the controls again after a few seconds while playing
            handler.postDelayed(() -> {
                if(isPlaying) {
                    relativeLayoutControlContainer.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }




    /**
     * A seek is issued only when the thumb is released, not on each progress change; progress
     * shares units with the player because position and duration callbacks set progress and max.
     */
    private void setupSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without firstPlay a user seek could run before the resume seek in onPlaying and
                // be overridden by it.
                if(velbedexPlayer.isInitialized() && firstPlay) {
                    velbedexPlayer.seek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Only keeps the screen on; set in onPlaying and cleared by disableImmersive on pause, stop,
     * error and onPause.
     */
    public void immersiveMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    public void disableImmersive() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Listeners and view are set again on each resume because onPause detaches the player; if not
     * yet initialized, onInitialized starts playback instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        velbedexPlayer.setPlayerListener(this);
        velbedexPlayer.setErrorListener(this);
        velbedexPlayer.setProgressListener(this);
        velbedexPlayer.setViewerCountListener(this);
        velbedexPlayer.setBufferingListener(this);
        velbedexPlayer.setPlayerView(playerView);
        velbedexPlayer.attach();
        if (velbedexPlayer.isInitialized()) {
            velbedexPlayer.play();
            showProgressBar();
        }
    }

    /**
     * Detaches the view, pauses a playing player and drops the keep-screen-on flag.
     */
    @Override
    protected void onPause() {
        super.onPause();
        velbedexPlayer.detach();
        if (velbedexPlayer != null && isPlaying) {
            velbedexPlayer.pause();
        }
        disableImmersive();
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showPlay() {
        relativeLayoutControlContainer.setVisibility(View.VISIBLE);
        imageViewPlayPause.setImageResource(R.mipmap.ic_play);
    }
    /**
     * Shared by every error callback: removes the spinner, shows the controls with the play icon
     * and a Snackbar; isPlaying is left as it was.
     */
    private void handleError() {
        disableImmersive();
        hideProgressBar();
        showPlay();
        Snackbar.make(playerView, getString(R.string.error_live_streaming), Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate recover the same player id after recreation.
        outState.putString(PLAYER_ID_KEY, this.playerId);
    }


    @Override
    public void onChatAndSocialStreamData(ChatAndSocialStreamData chatAndSocialStreamData) {

    }

    @Override
    public void onChatAndSocialStreamDisabled() {

    }

    @Override
    public void onCurrentViewersDisabled() {
    }

    @Override
    public void onCurrentViewersUpdated(long currentViewers) {

    }

    @Override
    public void onTotalViewersDisabled() {

    }

    @Override
    public void onTotalViewersUpdated(long totalViewers) {

    }

    @Override
    public void onBufferingStarted() {

    }

    @Override
    public void onBufferingStopped() {

    }

    @Override
    public void onDurationDisabled() {
    }

    @Override
    public void onContentNotPlayable() {
        handleError();
    }

    @Override
    public void onNoSuchContent() {
        handleError();
    }

    @Override
    public void onPasswordLock() {
        handleError();
    }

    @Override
    public void onAgeLock() {
        handleError();
    }

    @Override
    public void onGeoLock() {
        handleError();
    }

    @Override
    public void onHashLock() {
        handleError();
    }

    @Override
    public void onRestricted() {
        handleError();
    }

    @Override
    public void onInvalidApiKey() {
        handleError();
    }

    @Override
    public void onViewerHourLimitLock() {
        handleError();
    }

    @Override
    public void onConnectionError() {
        handleError();
    }

    @Override
    public void onUnknownError() {
        handleError();
    }

    /**
     * Covers first launch, where onResume found the player uninitialized and did not call play.
     */
    @Override
    public void onInitialized() {

        velbedexPlayer.play();
    }

    @Override
    public void onContentReady() {

    }

    /**
     * For example, with a start position of 120 the first onPlaying seeks to 120 and sets
     * firstPlay; later pause and play cycles fire onPlaying again but skip the seek.
     */
    @Override
    public void onPlaying() {
        isPlaying = true;
        immersiveMode();
        hideProgressBar();
        if(!firstPlay) {
            velbedexPlayer.seek(currentPosition);
        }
        firstPlay = true;
    }

    @Override
    public void onPaused() {
        isPlaying = false;
        disableImmersive();
    }

    @Override
    public void onWaitingForContent() {

    }

    @Override
    public void onStopped() {
        isPlaying = false;
        disableImmersive();
    }

    /**
     * Each update also moves the seek bar and becomes the stored position, narrowed to int.
     */
    @Override
    public void onPositionUpdated(long position) {
        this.currentPosition = (int) position;
        seekBar.setProgress(currentPosition);
    }

    @Override
    public void onDurationUpdated(long duration) {
        videoDuration = (int) duration;
        seekBar.setMax(videoDuration);
    }

    /**
     * Shows the play icon and controls; isPlaying is not changed here.
     */
    @Override
    public void onCompleted() {
        showPlay();
    }

    @Override
    public void onMetaData(MetaData metaData) {

    }

}
