/*
 * Shows one YouTube video in a child YouTubePlayerSupportFragment above the related videos of its
 * section. onCreateView uses the "video" argument; when that is absent, it builds a Video from the
 * "videoId" argument with source youtube and no section, so the related list is empty. The player
 * arrives asynchronously in onInitializationSuccess. Until then youTubePlayer is null: play, pause
 * and seeks do nothing, and full screen passes position 0.
 */
package py.com.abc.abctv.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import py.com.abc.abctv.R;
import py.com.abc.abctv.activities.VodFullScreenActivity;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.utils.Playable;

/**
 * Plays a YouTube video above its related videos: the "video" argument, or, from VodActivity,
 * only its "videoId".
 */
public class YouTubePlayerFragment extends Fragment implements Playable, YouTubePlayer.OnInitializedListener {

    /**
     * Step passed to seekRelativeMillis, so each seek moves ten seconds either way.
     */
    private static final int SEEK_STEP = 10000;

    @BindView(R.id.playerRelatedListView) ListView listViewRelated;
    @BindView(R.id.fixedPlayerControlsPlayerButtonsContainer) LinearLayout linearLayoutFixedControls;

    @Inject
    DataRepository dataRepository;

    private Video video;
    /**
     * Null until onInitializationSuccess; every Playable handler checks it before use.
     */
    private YouTubePlayer youTubePlayer;
    private RelatedVodList relatedVodList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_youtube_player, container, false);
        ButterKnife.bind(this, rootView);
        AbcTvApp.instance.getApplicationComponent().inject(this);

        video = (Video) getArguments().getSerializable("video");
        if (video == null) {
            // Fallback for callers that pass only "videoId"; the source is set to youtube to match
            // this player.
            video = new Video(null, null, getArguments().getString("videoId"));
            video.setFuente("youtube");
        }
        // Without a section there is nothing to query, so the related list starts empty.
        List<Video> related = video.getSeccion() != null ? dataRepository.getVideosBySeccion(video.getSeccion(), video) : new ArrayList<>();
        relatedVodList = new RelatedVodList(this, video, listViewRelated, linearLayoutFixedControls, related);

        YouTubePlayerSupportFragment youTubePlayerSupportFragment = new YouTubePlayerSupportFragment();
        // The child fragment is initialised before it is committed; both initialisation callbacks
        // come back to this fragment.
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        getChildFragmentManager().beginTransaction().replace(R.id.youtubePlayerFrame, youTubePlayerSupportFragment).commit();
        return rootView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        // A restored player keeps its state, so the video is loaded only on a fresh
        // initialisation.
        if (!wasRestored) {
            youTubePlayer.loadVideo(video.getVideoId());
            relatedVodList.setPlaying(true);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Snackbar.make(listViewRelated, getString(R.string.error_yt_load), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void fullScreenClick(View view) {
        Intent intent = new Intent(getActivity(), VodFullScreenActivity.class);
        intent.putExtra("video", video);
        // Sends the current time in milliseconds, or 0 if the player has not initialised yet.
        intent.putExtra("currentSeek", youTubePlayer != null ? youTubePlayer.getCurrentTimeMillis() : 0);
        startActivity(intent);
    }

    @Override
    public void playPauseClick(View view) {
        if (youTubePlayer == null) {
            return;
        }
        if (youTubePlayer.isPlaying()) {
            youTubePlayer.pause();
        } else {
            youTubePlayer.play();
        }
        // isPlaying is read again after the call, so the related list follows the state the player
        // reports.
        relatedVodList.setPlaying(youTubePlayer.isPlaying());
    }

    @Override
    public void forwardClick(View view) {
        if (youTubePlayer != null) {
            youTubePlayer.seekRelativeMillis(SEEK_STEP);
        }
    }

    @Override
    public void reverseClick(View view) {
        if (youTubePlayer != null) {
            // A negative offset moves ten seconds backwards.
            youTubePlayer.seekRelativeMillis(-SEEK_STEP);
        }
    }
}
