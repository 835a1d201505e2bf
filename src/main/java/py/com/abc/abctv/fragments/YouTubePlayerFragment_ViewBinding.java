/*
 * Binds YouTubePlayerFragment's related-list ListView and fixed-controls LinearLayout from source,
 * and throws at bind time if either id is missing or of another class. unbind nulls both fields
 * and refuses a second call.
 */
package py.com.abc.abctv.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class YouTubePlayerFragment_ViewBinding implements Unbinder {
  private YouTubePlayerFragment target;

  @UiThread
  public YouTubePlayerFragment_ViewBinding(YouTubePlayerFragment target, View source) {
    this.target = target;

    // Both ids also appear in VelbedexPlayerFragment_ViewBinding, so each fragment's layout must
    // define them.
    target.listViewRelated = Utils.findRequiredViewAsType(source, R.id.playerRelatedListView, "field 'listViewRelated'", ListView.class);
    target.linearLayoutFixedControls = Utils.findRequiredViewAsType(source, R.id.fixedPlayerControlsPlayerButtonsContainer, "field 'linearLayoutFixedControls'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouTubePlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewRelated = null;
    target.linearLayoutFixedControls = null;
  }
}
