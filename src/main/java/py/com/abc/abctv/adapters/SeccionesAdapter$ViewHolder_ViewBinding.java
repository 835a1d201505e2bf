/*
 * Binds a section card holder's title text and nested RecyclerView to the card's views, and nulls
 * them on unbind. A lookup throws if its id is missing or has another type. Unbind clears the
 * target first, so a repeated call throws.
 */
package py.com.abc.abctv.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class SeccionesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeccionesAdapter.ViewHolder target;

  @UiThread
  public SeccionesAdapter$ViewHolder_ViewBinding(SeccionesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.seccionesCardViewTitulo, "field 'textView'", TextView.class);
    // The nested list must be an androidx RecyclerView to pass the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.seccionesCardViewRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeccionesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerView = null;
  }
}
