/*
 * Assigns the day fragment's RecyclerView from its root view and nulls it on unbind.
 */
package py.com.abc.abctv.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class GrillaDiaFragment_ViewBinding implements Unbinder {
  private GrillaDiaFragment target;

  @UiThread
  public GrillaDiaFragment_ViewBinding(GrillaDiaFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks grillaDiaRecyclerView or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grillaDiaRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrillaDiaFragment target = this.target;
    // Stops a second unbind from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
