/*
 * Binds a schedule card holder's image, hour text and color strip to the card's views, and clears
 * them on unbind. The strip is looked up as a plain View, so any view type with that id is
 * accepted. The other two must match their declared classes.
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

public class GrillaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrillaAdapter.ViewHolder target;

  @UiThread
  public GrillaAdapter$ViewHolder_ViewBinding(GrillaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.grillaCardViewImageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.grillaCardViewHourTextView, "field 'textView'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.grillaCardViewViewColor, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GrillaAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.view = null;
  }
}
