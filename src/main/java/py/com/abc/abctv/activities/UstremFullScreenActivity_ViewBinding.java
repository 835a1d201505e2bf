/*
 * Assigns the activity's eight @BindView fields by view id and clears them again, as the Unbinder
 * that ButterKnife.bind returns. The one-argument constructor searches the window's decor view, so
 * it only works after setContentView; the two-argument one searches any given root. Each lookup
 * casts to the field's declared type and fails, naming the quoted field in its message, when the
 * view is missing or of another type. unbind nulls every field and the stored target, so a second
 * call throws IllegalStateException.
 */
package py.com.abc.abctv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

import tv.velbedex.player.android.PlayerView;

public class UstremFullScreenActivity_ViewBinding implements Unbinder {
  private UstremFullScreenActivity target;

  @UiThread
  public UstremFullScreenActivity_ViewBinding(UstremFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UstremFullScreenActivity_ViewBinding(UstremFullScreenActivity target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the activity's field; for example
    // R.id.playerView must resolve to a PlayerView or the lookup fails.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageViewPlayPause = Utils.findRequiredViewAsType(source, R.id.liveFullScreenPlayPause, "field 'imageViewPlayPause'", ImageView.class);
    target.relativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.liveFullScreenRelativeContainer, "field 'relativeLayoutContainer'", RelativeLayout.class);
    target.relativeLayoutControlContainer = Utils.findRequiredViewAsType(source, R.id.liveFullScreenControlContainer, "field 'relativeLayoutControlContainer'", RelativeLayout.class);
    target.editTextLiveChat = Utils.findRequiredViewAsType(source, R.id.fullScreenLiveChatEdit, "field 'editTextLiveChat'", EditText.class);
    target.buttonSendComment = Utils.findRequiredViewAsType(source, R.id.fullScreenButtonSend, "field 'buttonSendComment'", Button.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.chatRecycler, "field 'recyclerViewChat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UstremFullScreenActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught by this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.progressBar = null;
    target.imageViewPlayPause = null;
    target.relativeLayoutContainer = null;
    target.relativeLayoutControlContainer = null;
    target.editTextLiveChat = null;
    target.buttonSendComment = null;
    target.recyclerViewChat = null;
  }
}
