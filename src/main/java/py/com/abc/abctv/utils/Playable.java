/*
 * Callbacks for the four player control buttons, each receiving the clicked view.
 */
package py.com.abc.abctv.utils;

import android.view.View;

public interface Playable {

  void fullScreenClick(View view);

  void playPauseClick(View view);

  void forwardClick(View view);

  void reverseClick(View view);

}
