/*
 * Assigns the search field and the infinite list of a BusquedaFragment from its root view, and
 * nulls both on unbind.
 */
package py.com.abc.abctv.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.softw4re.views.InfiniteListView;

import py.com.abc.abctv.R;

public class BusquedaFragment_ViewBinding implements Unbinder {
  private BusquedaFragment target;

  @UiThread
  public BusquedaFragment_ViewBinding(BusquedaFragment target, View source) {
    this.target = target;

    // Both ids must be present with these types, or the lookup throws IllegalStateException.
    target.editTextBusqueda = Utils.findRequiredViewAsType(source, R.id.busquedaEditText, "field 'editTextBusqueda'", EditText.class);
    target.infiniteListView = Utils.findRequiredViewAsType(source, R.id.busquedaListView, "field 'infiniteListView'", InfiniteListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusquedaFragment target = this.target;
    // The first unbind cleared target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextBusqueda = null;
    target.infiniteListView = null;
  }
}
