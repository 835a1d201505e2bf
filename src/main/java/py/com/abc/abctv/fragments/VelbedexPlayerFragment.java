/*
 * Shows one recorded Velbedex video with a seek bar above the related videos of its section.
 * onCreateView reads the "video" argument, builds the related list from the repository, and
 * creates and initialises a player for the video id. onResume sets this fragment as the player,
 * progress and error listener and attaches the player view; onPause pauses the player if it is
 * playing and then detaches it. The player callbacks keep isPlaying and currentPosition current,
 * and the Playable click handlers use them to toggle playback, seek in steps of 10000, or open the
 * full-screen activity at the current position. Every lock and error callback ends in the same
 * snackbar.
 */
package py.com.abc.abctv.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.UUID;

import javax.inject.Inject;

import py.com.abc.abctv.R;
import py.com.abc.abctv.activities.VelbedexVodActivity;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.utils.Playable;

import tv.velbedex.content.ContentDescriptor;
import tv.velbedex.content.ContentType;
import tv.velbedex.player.android.PlayerView;
import tv.velbedex.player.android.VelbedexPlayerFactory;
import tv.velbedex.player.api.ErrorListener;
import tv.velbedex.player.api.PlayerListener;
import tv.velbedex.player.api.ProgressListener;
import tv.velbedex.player.api.VelbedexPlayer;

/**
 * Plays a recorded Velbedex video (the "video" argument) above its related videos.
 */
public class VelbedexPlayerFragment extends Fragment implements Playable, PlayerListener, ProgressListener, ErrorListener {

    /**
     * Distance moved by forwardClick and reverseClick, in the player's position units: from 5000,
     * a forward seek goes to 15000.
     */
    private static final int SEEK_STEP = 10000;

    /**
     * These views are bound by ButterKnife.bind in onCreateView and are null until it runs.
     */
    @BindView(R.id.playerview) PlayerView playerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.fragmentVelbedexPlayerListContainer) RelativeLayout relativeLayoutListContainer;
    @BindView(R.id.seekBar) SeekBar seekBar;
    @BindView(R.id.fragmentVelbedexNotFullContainer) LinearLayout linearLayoutNotFull;
    @BindView(R.id.fragmentVelbedexPlayerVideoContainer) RelativeLayout relativeLayoutVideoContainer;
    @BindView(R.id.playerRelatedListView) ListView listViewRelated;
    @BindView(R.id.fixedPlayerControlsPlayerButtonsContainer) LinearLayout linearLayoutFixedControls;

    /**
     * Filled by the application component in onCreateView, before the related videos are queried.
     */
    @Inject
    DataRepository dataRepository;

    private Video video;
    /**
     * Created in onCreateView for each new view, with a random UUID string as its id; all later
     * calls go through this instance.
     */
    private VelbedexPlayer velbedexPlayer;
    private RelatedVodList relatedVodList;
    /**
     * Set by onPlaying and cleared by onPaused and onStopped; onPause and playPauseClick branch on
     * it.
     */
    private boolean isPlaying;
    /**
     * Last value from onPositionUpdated. It starts at 0, so a seek or full-screen request before
     * the first update works from the start.
     */
    private long currentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_velbedex_player, container, false);
        // Binding must come before the views are used below, such as listViewRelated in the
        // related list.
        ButterKnife.bind(this, rootView);
        // Injection must come before dataRepository is read two statements down.
        AbcTvApp.instance.getApplicationComponent().inject(this);

        // The "video" argument is required here, because its section and id are read right away.
        video = (Video) getArguments().getSerializable("video");
        relatedVodList = new RelatedVodList(this, video, listViewRelated, linearLayoutFixedControls,
                dataRepository.getVideosBySeccion(video.getSeccion(), video));

        // The factory takes the app's SDK key and the host activity; each created player gets a
        // fresh random id.
        velbedexPlayer = new VelbedexPlayerFactory(AbcTvApp.VELBEDEX_SDK_KEY, getActivity()).createVelbedexPlayer(UUID.randomUUID().toString());
        // The video id is parsed as a long, so an id that is not numeric throws
        // NumberFormatException.
        velbedexPlayer.initWithContent(new ContentDescriptor(ContentType.RECORDED, Long.valueOf(video.getVideoId())));
        // The spinner stays visible until onPlaying or handleError hides it.
        progressBar.setVisibility(View.VISIBLE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek happens only when the user lets go of the bar, not on every change. It uses
            // the bar's value, which onPositionUpdated keeps in position units and
            // onDurationUpdated bounds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                velbedexPlayer.seek(seekBar.getProgress());
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listeners and the view are set again on each resume, before attach, so callbacks
        // reach this fragment while it is shown.
        velbedexPlayer.setPlayerListener(this);
        velbedexPlayer.setProgressListener(this);
        velbedexPlayer.setErrorListener(this);
        velbedexPlayer.setPlayerView(playerView);
        velbedexPlayer.attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is sent only while playing; detach always follows, pairing the attach in onResume.
        if (isPlaying) {
            velbedexPlayer.pause();
        }
        velbedexPlayer.detach();
    }

    @Override
    public void fullScreenClick(View view) {
        Intent intent = new Intent(getActivity(), VelbedexVodActivity.class);
        intent.putExtra("video", video);
        // The position is narrowed to an int and sent under the key "currentPosition".
        intent.putExtra("currentPosition", (int) currentPosition);
        startActivity(intent);
    }

    @Override
    public void playPauseClick(View view) {
        // Toggles on isPlaying. Play shows the spinner again, and onPlaying hides it once playback
        // resumes.
        if (isPlaying) {
            velbedexPlayer.pause();
        } else {
            velbedexPlayer.play();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void forwardClick(View view) {
        // Not bounded by the duration; the player receives currentPosition + 10000 as is.
        velbedexPlayer.seek(currentPosition + SEEK_STEP);
    }

    @Override
    public void reverseClick(View view) {
        // Clamped at zero: from 4000, a reverse seek goes to 0 rather than -6000.
        velbedexPlayer.seek(Math.max(0, currentPosition - SEEK_STEP));
    }

    /**
     * Shared by every lock and error callback below. It hides the spinner, marks the related list
     * as not playing, and shows a long snackbar on the player view.
     */
    private void handleError() {
        progressBar.setVisibility(View.GONE);
        relatedVodList.setPlaying(false);
        Snackbar.make(playerView, getString(R.string.error_live_streaming), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onInitialized() {
        // Playback starts on its own once initWithContent has finished.
        velbedexPlayer.play();
    }

    @Override
    public void onWaitingForContent() {
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onPlaying() {
        // The playing state is mirrored into the related list so that its controls match the
        // player.
        isPlaying = true;
        progressBar.setVisibility(View.GONE);
        relatedVodList.setPlaying(true);
    }

    @Override
    public void onPaused() {
        isPlaying = false;
        relatedVodList.setPlaying(false);
    }

    @Override
    public void onStopped() {
        // A stop is handled the same way as a pause.
        onPaused();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onPositionUpdated(long position) {
        // Kept for the seek and full-screen actions, and shown on the seek bar narrowed to an int.
        currentPosition = position;
        seekBar.setProgress((int) position);
    }

    @Override
    public void onDurationUpdated(long duration) {
        // The bar's max follows the duration, so progress and max use the same units.
        seekBar.setMax((int) duration);
    }

    @Override
    public void onDurationDisabled() {
    }

    /**
     * This and each lock or error callback after it routes to handleError.
     */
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
    public void onHashLock() {
        handleError();
    }

    @Override
    public void onGeoLock() {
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
}
