/*
 * Binds twenty view fields of MainFragment to views found under source, and unbind sets the same
 * twenty back to null. Each lookup uses findRequiredViewAsType, which throws at bind time when the
 * id is not in the layout or the view is not of the given class. The layout must therefore use
 * PlayerView, RatioRelativeLayout and PublisherAdView at those ids, not merely views with matching
 * ids.
 */
package py.com.abc.abctv.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ritesh.ratiolayout.RatioRelativeLayout;

import py.com.abc.abctv.R;

import tv.velbedex.player.android.PlayerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; null marks a cleared binding.
   */
  private MainFragment target;

  /**
   * View lookups must happen on the main thread, for example from onCreateView.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // playerview is also looked up by VelbedexPlayerFragment_ViewBinding, and publisherAdView by
    // GrillaFragment_ViewBinding, so renaming such an id affects every binding that uses it.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerview, "field 'playerView'", PlayerView.class);
    target.imageViewButtonPlay = Utils.findRequiredViewAsType(source, R.id.mainFragmentPlayButton, "field 'imageViewButtonPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.mainFragmentprogressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerViewSecciones = Utils.findRequiredViewAsType(source, R.id.mainFragmentRecyclerView, "field 'recyclerViewSecciones'", RecyclerView.class);
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'publisherAdView'", PublisherAdView.class);
    target.ratioRelativeLayoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'ratioRelativeLayoutVideoContainer'", RatioRelativeLayout.class);
    target.imageViewVivoImagen = Utils.findRequiredViewAsType(source, R.id.mainFragmentVivoImagen, "field 'imageViewVivoImagen'", ImageView.class);
    target.ratioRelativeLayoutImageContainer = Utils.findRequiredViewAsType(source, R.id.mainFragmentCurrentShowImageContainer, "field 'ratioRelativeLayoutImageContainer'", RatioRelativeLayout.class);
    target.relativeLayoutAd = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAd, "field 'relativeLayoutAd'", RelativeLayout.class);
    target.linearLayoutPlayerContainer = Utils.findRequiredViewAsType(source, R.id.mainFragmentPlayerContainer, "field 'linearLayoutPlayerContainer'", LinearLayout.class);
    target.relativeLayoutControlContainer = Utils.findRequiredViewAsType(source, R.id.controlContainer, "field 'relativeLayoutControlContainer'", RelativeLayout.class);
    // Each chat view comes as a pair, one plain and one with the Full suffix, bound to separate
    // fields, so both ids of each pair must be in the same layout or binding throws.
    target.linearLayoutChatContainer = Utils.findRequiredViewAsType(source, R.id.chatLinearContainer, "field 'linearLayoutChatContainer'", LinearLayout.class);
    target.linearLayoutChatContainerFull = Utils.findRequiredViewAsType(source, R.id.chatLinearContainerFull, "field 'linearLayoutChatContainerFull'", LinearLayout.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.chatRecycler, "field 'recyclerViewChat'", RecyclerView.class);
    target.editTextLiveChat = Utils.findRequiredViewAsType(source, R.id.fullScreenLiveChatEdit, "field 'editTextLiveChat'", EditText.class);
    target.editTextLiveChatFull = Utils.findRequiredViewAsType(source, R.id.fullScreenLiveChatEditFull, "field 'editTextLiveChatFull'", EditText.class);
    target.buttonSendComment = Utils.findRequiredViewAsType(source, R.id.fullScreenButtonSend, "field 'buttonSendComment'", Button.class);
    target.buttonSendCommentFull = Utils.findRequiredViewAsType(source, R.id.fullScreenButtonSendFull, "field 'buttonSendCommentFull'", Button.class);
    target.imageViewFullScreen = Utils.findRequiredViewAsType(source, R.id.mainFragmentLiveFullScreen, "field 'imageViewFullScreen'", ImageView.class);
    target.relativeLayoutTouchable = Utils.findRequiredViewAsType(source, R.id.relativeTouchable, "field 'relativeLayoutTouchable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind fails here rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field set in the constructor but not nulled here would keep its view reachable from the
    // fragment after unbind, so the two lists must change together.
    target.playerView = null;
    target.imageViewButtonPlay = null;
    target.progressBar = null;
    target.recyclerViewSecciones = null;
    target.publisherAdView = null;
    target.ratioRelativeLayoutVideoContainer = null;
    target.imageViewVivoImagen = null;
    target.ratioRelativeLayoutImageContainer = null;
    target.relativeLayoutAd = null;
    target.linearLayoutPlayerContainer = null;
    target.relativeLayoutControlContainer = null;
    target.linearLayoutChatContainer = null;
    target.linearLayoutChatContainerFull = null;
    target.recyclerViewChat = null;
    target.editTextLiveChat = null;
    target.editTextLiveChatFull = null;
    target.buttonSendComment = null;
    target.buttonSendCommentFull = null;
    target.imageViewFullScreen = null;
    target.relativeLayoutTouchable = null;
  }
}
