/*
 * Wires the activity's player container to its layout view through a ButterKnife Unbinder, and
 * releases it later. The one-argument constructor searches the whole window's decor view for the
 * container. Unbind clears the reference and may run only once.
 */
package py.com.abc.abctv.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class VodFullScreenActivity_ViewBinding implements Unbinder {
  private VodFullScreenActivity target;

  @UiThread
  public VodFullScreenActivity_ViewBinding(VodFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodFullScreenActivity_ViewBinding(VodFullScreenActivity target, View source) {
    this.target = target;

    // Throws if the layout has no vodFullScreenPlayer view or that view is not a FrameLayout; the
    // quoted field name appears in the error message.
    target.frameLayoutPlayer = Utils.findRequiredViewAsType(source, R.id.vodFullScreenPlayer, "field 'frameLayoutPlayer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutPlayer = null;
  }
}
