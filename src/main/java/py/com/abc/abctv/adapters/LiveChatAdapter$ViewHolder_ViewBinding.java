/*
 * Binds a chat card holder's message text, profile picture and profile name to the card's views,
 * and nulls them on unbind. The constructor throws if any of the three ids is missing from the
 * card or has another view type. Unbind throws if called a second time.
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

public class LiveChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveChatAdapter.ViewHolder target;

  @UiThread
  public LiveChatAdapter$ViewHolder_ViewBinding(LiveChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The message text uses the generic id textView, so the card layout must keep that id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'imageViewProfilePic'", ImageView.class);
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.textViewProfileName, "field 'textViewProfileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewProfilePic = null;
    target.textViewProfileName = null;
  }
}
