/*
 * A fragment base class that logs, at debug level, when each of its transition animations starts,
 * repeats and ends.
 */
package py.com.abc.abctv.utils;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public class CustomFragment extends Fragment {

  private static final String TAG = "CustomFragment";

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

    // Zero means the transaction supplied no animation resource, so the default behaviour is kept
    // and nothing is logged.
    if (nextAnim == 0) {
      return super.onCreateAnimation(transit, enter, nextAnim);
    }

    // Loads the resource against the host activity and attaches a listener that only logs; the
    // animation itself is unchanged.
    Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
    anim.setAnimationListener(
        new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            Log.d(TAG, "Animation started.");
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
            Log.d(TAG, "Animation repeating.");
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            Log.d(TAG, "Animation ended.");
          }
        });
    return anim;
  }
}
