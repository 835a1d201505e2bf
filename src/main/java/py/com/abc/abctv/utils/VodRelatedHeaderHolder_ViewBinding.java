/*
 * Binds the holder's public view fields by looking up ids in a source view, and clears them again
 * on unbind. Construction must happen on the UI thread; unbind may run only once, after which the
 * binding holds no target.
 */
package py.com.abc.abctv.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

// Generated code from Butter Knife. Do not modify!
public class VodRelatedHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private VodRelatedHeaderHolder target;

  @UiThread
  public VodRelatedHeaderHolder_ViewBinding(VodRelatedHeaderHolder target, View source) {
    this.target = target;

    // Optional lookups assign null when the id is not in the source hierarchy, matching the
    // @Nullable fields.
    target.linearLayoutButtonsContainer = Utils.findOptionalViewAsType(source, R.id.playerControlsPlayerButtonsContainer, "field 'linearLayoutButtonsContainer'", LinearLayout.class);
    target.textViewSeccion = Utils.findOptionalViewAsType(source, R.id.playerControlesSeccionTitle, "field 'textViewSeccion'", TextView.class);
    target.textViewTitulo = Utils.findOptionalViewAsType(source, R.id.playerControlesVideoDescription, "field 'textViewTitulo'", TextView.class);
    target.textViewDate = Utils.findOptionalViewAsType(source, R.id.playerControlesSeccionDate, "field 'textViewDate'", TextView.class);
    target.imageViewBackground = Utils.findOptionalViewAsType(source, R.id.playerControlsBackgroundImageView, "field 'imageViewBackground'", ImageView.class);
    // Required lookups throw, naming the field, when the id is missing, so a layout lacking any
    // control button fails at bind time.
    target.imageViewRewind = Utils.findRequiredViewAsType(source, R.id.playerControlsRewind, "field 'imageViewRewind'", ImageView.class);
    target.imageViewForward = Utils.findRequiredViewAsType(source, R.id.playerControlsForward, "field 'imageViewForward'", ImageView.class);
    target.imageViewPlayPause = Utils.findRequiredViewAsType(source, R.id.playerControlsPlayPause, "field 'imageViewPlayPause'", ImageView.class);
    target.imageViewFullScreen = Utils.findRequiredViewAsType(source, R.id.playerControlsFullScreen, "field 'imageViewFullScreen'", ImageView.class);
    target.imageViewShare = Utils.findRequiredViewAsType(source, R.id.playerControlsShare, "field 'imageViewShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodRelatedHeaderHolder target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them alive.
    target.linearLayoutButtonsContainer = null;
    target.textViewSeccion = null;
    target.textViewTitulo = null;
    target.textViewDate = null;
    target.imageViewBackground = null;
    target.imageViewRewind = null;
    target.imageViewForward = null;
    target.imageViewPlayPause = null;
    target.imageViewFullScreen = null;
    target.imageViewShare = null;
  }
}
