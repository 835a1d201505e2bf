/*
 * Fills the three view fields of a search result row holder from a row view, and clears them again
 * on unbind. Binding must happen before the holder draws a row. Unbind works only once: a second
 * call throws because the target is already null.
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

public class BuscadorVodAdapter$VodRelatedViewHolder_ViewBinding implements Unbinder {
  private BuscadorVodAdapter.VodRelatedViewHolder target;

  @UiThread
  public BuscadorVodAdapter$VodRelatedViewHolder_ViewBinding(
      BuscadorVodAdapter.VodRelatedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has another view type, and the
    // message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vodRelatedImageView, "field 'imageView'", ImageView.class);
    target.textViewSeccion = Utils.findRequiredViewAsType(source, R.id.vodRelatedSeccion, "field 'textViewSeccion'", TextView.class);
    target.textViewTitulo = Utils.findRequiredViewAsType(source, R.id.vodRelatedTitulo, "field 'textViewTitulo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuscadorVodAdapter.VodRelatedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewSeccion = null;
    target.textViewTitulo = null;
  }
}
