/*
 * Assigns VodActivity's frameLayout from vodActivityFrame and clears it on unbind. Looking it up
 * in the decor view needs setContentView to have run first; a missing or differently typed view
 * fails with the field name, and a second unbind throws IllegalStateException.
 */
package py.com.abc.abctv.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  @UiThread
  public VodActivity_ViewBinding(VodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.vodActivityFrame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
