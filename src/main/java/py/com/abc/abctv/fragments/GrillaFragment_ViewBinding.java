/*
 * Binds GrillaFragment's three view fields from the inflated layout and clears them again. The
 * constructor looks up each id under source and throws at once if the id is absent or the view is
 * of another class. unbind nulls the fields and drops the target, so a second unbind throws.
 */
package py.com.abc.abctv.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;

import py.com.abc.abctv.R;

public class GrillaFragment_ViewBinding implements Unbinder {
  private GrillaFragment target;

  @UiThread
  public GrillaFragment_ViewBinding(GrillaFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'publisherAdView'", PublisherAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrillaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.publisherAdView = null;
  }
}
