/*
 * Assigns the Facebook button of a LoginFragment from its root view and nulls it on unbind. The
 * lookup throws if the id is missing or the view is not a Button, and a second unbind throws.
 */
package py.com.abc.abctv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import py.com.abc.abctv.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.buttonFacebook = Utils.findRequiredViewAsType(source, R.id.loginFragmentFacebookButton, "field 'buttonFacebook'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFacebook = null;
  }
}
