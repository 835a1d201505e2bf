/*
 * Binds a related-video row holder's image, section and title views to the row view, and clears
 * them on unbind. Each lookup throws if its id is missing or the view type differs, and the
 * message names the field. Unbind nulls the target first, so a second call throws.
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

public class RelatedVodAdapter$VodRelatedViewHolder_ViewBinding implements Unbinder {
  private RelatedVodAdapter.VodRelatedViewHolder target;

  @UiThread
  public RelatedVodAdapter$VodRelatedViewHolder_ViewBinding(
      RelatedVodAdapter.VodRelatedViewHolder target, View source) {
    this.target = target;

    // These are the same three ids the search result row holder uses, since both adapters inflate
    // vod_related_item.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vodRelatedImageView, "field 'imageView'", ImageView.class);
    target.textViewSeccion = Utils.findRequiredViewAsType(source, R.id.vodRelatedSeccion, "field 'textViewSeccion'", TextView.class);
    target.textViewTitulo = Utils.findRequiredViewAsType(source, R.id.vodRelatedTitulo, "field 'textViewTitulo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedVodAdapter.VodRelatedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewSeccion = null;
    target.textViewTitulo = null;
  }
}
