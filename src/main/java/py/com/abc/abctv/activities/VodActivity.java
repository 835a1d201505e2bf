/*
 * Shows the YouTubePlayerFragment in vodActivityFrame when the launching intent carries a videoId
 * extra, passing the whole extras bundle as the fragment's arguments. Without extras, or without
 * that key, the frame stays empty.
 */
package py.com.abc.abctv.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import py.com.abc.abctv.R;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;

public class VodActivity extends AppCompatActivity {

    @BindView(R.id.vodActivityFrame) FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("videoId")) {
                YouTubePlayerFragment youTubePlayerFragment = new YouTubePlayerFragment();
                // The fragment receives every extra, not only videoId.
                youTubePlayerFragment.setArguments(extras);
                // replace() adds a new fragment on every onCreate, recreation included.
                getSupportFragmentManager().beginTransaction().replace(R.id.vodActivityFrame, youTubePlayerFragment).commit();
            }
        }
    }
}
