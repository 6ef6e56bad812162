/*
 * Connects ProfileAdressActivity's annotated fields to views in its layout and routes the
 * clickable ones to its onClick. The constructor looks up each view by id, casts it to the field's
 * type and, for the five clickable views, installs a click listener and keeps the view so the
 * listener can be removed later. unbind reverses this by clearing every field and listener, and
 * may be called only once.
 */
package com.brivinex.cosfun.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;

public class ProfileAdressActivity_ViewBinding implements Unbinder {
  private ProfileAdressActivity target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View view2131296358;

  private View view2131296416;

  private View view2131296316;

  private View view2131296900;

  private View view2131296321;

  @UiThread
  public ProfileAdressActivity_ViewBinding(ProfileAdressActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileAdressActivity_ViewBinding(final ProfileAdressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that uses this description if the id is not in the
    // layout, so a missing view stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view2131296358 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then passes the click to the
    // activity's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrefileTv = Utils.findRequiredViewAsType(source, R.id.prefile_tv, "field 'mPrefileTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCityAdressTv = Utils.findRequiredViewAsType(source, R.id.city_adress_tv, "field 'mCityAdressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_ad_tv, "field 'mChangeAdTv' and method 'onClick'");
    target.mChangeAdTv = Utils.castView(view, R.id.change_ad_tv, "field 'mChangeAdTv'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adress_area_ll, "field 'mAdressAreaLl' and method 'onClick'");
    target.mAdressAreaLl = Utils.castView(view, R.id.adress_area_ll, "field 'mAdressAreaLl'", LinearLayout.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prefile_et, "field 'mPrefileEt' and method 'onClick'");
    target.mPrefileEt = Utils.castView(view, R.id.prefile_et, "field 'mPrefileEt'", EditText.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mAdressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'mAdressTv'", TextView.class);
    target.mAdressEt = Utils.findRequiredViewAsType(source, R.id.adress_et, "field 'mAdressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.adress_save_tv, "field 'mAdressSaveTv' and method 'onClick'");
    target.mAdressSaveTv = Utils.castView(view, R.id.adress_save_tv, "field 'mAdressSaveTv'", TextView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This divider is stored as a plain View, so it is not cast.
    target.mAdressAreaView = Utils.findRequiredView(source, R.id.adress_area_view, "field 'mAdressAreaView'");
    target.mChangeRl = Utils.findRequiredViewAsType(source, R.id.change_rl, "field 'mChangeRl'", RelativeLayout.class);
    target.mYiAdressRl = Utils.findRequiredViewAsType(source, R.id.yi_adress_rl, "field 'mYiAdressRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdressActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPrefileTv = null;
    target.mPhoneTv = null;
    target.mCityAdressTv = null;
    target.mChangeAdTv = null;
    target.mAdressAreaLl = null;
    target.mPrefileEt = null;
    target.mPhoneEt = null;
    target.mAdressTv = null;
    target.mAdressEt = null;
    target.mAdressSaveTv = null;
    target.mAdressAreaView = null;
    target.mChangeRl = null;
    target.mYiAdressRl = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
