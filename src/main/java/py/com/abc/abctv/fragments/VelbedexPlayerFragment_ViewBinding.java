/*
 * Connects VelbedexPlayerFragment's view fields to views under source when constructed and
 * disconnects them in unbind. The binding keeps the fragment in target until unbind, which clears
 * it so that a repeated call throws instead of nulling twice.
 */
package py.com.abc.abctv.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

import tv.velbedex.player.android.PlayerView;

/**
 * Binds eight required views of VelbedexPlayerFragment. A missing id or a wrong view type throws at
 * bind time rather than at first use.
 */
public class VelbedexPlayerFragment_ViewBinding implements Unbinder {
  private VelbedexPlayerFragment target;

  /**
   * Must run on the main thread; source is the root of the inflated layout, and every id below is
   * searched beneath it.
   */
  @UiThread
  public VelbedexPlayerFragment_ViewBinding(VelbedexPlayerFragment target, View source) {
    this.target = target;

    // playerview, playerRelatedListView and fixedPlayerControlsPlayerButtonsContainer are also
    // looked up by other bindings in this package, so each of those layouts must define them.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerview, "field 'playerView'", PlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // This id is fetched as a RelativeLayout, so the field must be declared with a type a
    // RelativeLayout fits, or the cast fails.
    target.relativeLayoutListContainer = Utils.findRequiredViewAsType(source, R.id.fragmentVelbedexPlayerListContainer, "field 'relativeLayoutListContainer'", RelativeLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.linearLayoutNotFull = Utils.findRequiredViewAsType(source, R.id.fragmentVelbedexNotFullContainer, "field 'linearLayoutNotFull'", LinearLayout.class);
    target.relativeLayoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.fragmentVelbedexPlayerVideoContainer, "field 'relativeLayoutVideoContainer'", RelativeLayout.class);
    target.listViewRelated = Utils.findRequiredViewAsType(source, R.id.playerRelatedListView, "field 'listViewRelated'", ListView.class);
    target.linearLayoutFixedControls = Utils.findRequiredViewAsType(source, R.id.fixedPlayerControlsPlayerButtonsContainer, "field 'linearLayoutFixedControls'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VelbedexPlayerFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor sets, in the same order; keep both lists in step when
    // a field is added.
    target.playerView = null;
    target.progressBar = null;
    target.relativeLayoutListContainer = null;
    target.seekBar = null;
    target.linearLayoutNotFull = null;
    target.relativeLayoutVideoContainer = null;
    target.listViewRelated = null;
    target.linearLayoutFixedControls = null;
  }
}
