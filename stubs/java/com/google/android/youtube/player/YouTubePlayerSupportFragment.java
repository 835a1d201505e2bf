// Stand-in for the YouTube Android Player API's support fragment: a plain black view that hands
// a stand-in player to its OnInitializedListener once the view exists.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;
    private StandInYouTubePlayer player;
    private boolean wasRestored;
    private boolean reported;

    public YouTubePlayerSupportFragment() {
    }

    /**
     * Only stores these; the result comes once, posted after the first onStart, and any non-blank
     * key succeeds, as no YouTube service is contacted, unlike the real fragment.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wasRestored = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!reported) {
            reported = true;
            // Reported asynchronously, as the real service connection would be.
            new Handler(Looper.getMainLooper()).post(this::report);
        }
    }

    private void report() {
        if (listener == null || isRemoving() || isDetached() || getView() == null) {
            return;
        }
        if (developerKey == null || developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this,
                    YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        if (player == null) {
            player = new StandInYouTubePlayer();
        }
        listener.onInitializationSuccess(this, player, wasRestored);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        listener = null;
        super.onDestroy();
    }
}
