/*
 * Assigns the card's image view and title view to a VodAdapter.ViewHolder from its item view.
 * Unbinding nulls both fields, and a second unbind throws.
 */
package py.com.abc.abctv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class VodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VodAdapter.ViewHolder target;

  @UiThread
  public VodAdapter$ViewHolder_ViewBinding(VodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated card with exactly these types, or construction throws
    // IllegalStateException.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vodCardViewImageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.vodCardViewTitulo, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
