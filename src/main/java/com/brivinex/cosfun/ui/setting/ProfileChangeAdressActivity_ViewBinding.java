/*
 * Binds the activity's views by id and routes clicks on the back icon, region row and save text to
 * its onClick. The two-argument constructor looks up each required view in source and casts it
 * into the activity field. For the three clickable views it also keeps a reference and sets a
 * listener. The one-argument form uses the window's decor view as source. unbind clears the
 * activity fields, removes the listeners and drops the kept views; a second call throws
 * IllegalStateException.
 */
package com.brivinex.cosfun.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;

public class ProfileChangeAdressActivity_ViewBinding implements Unbinder {
  private ProfileChangeAdressActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View backIvView;

  private View adressAreaLlView;

  private View adressSaveTvView;

  @UiThread
  public ProfileChangeAdressActivity_ViewBinding(ProfileChangeAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileChangeAdressActivity_ViewBinding(final ProfileChangeAdressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // and method for that failure.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view to the activity's onClick, whose switch on the id picks the
        // action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adress_area_ll, "field 'mAdressAreaLl' and method 'onClick'");
    target.mAdressAreaLl = Utils.castView(view, R.id.adress_area_ll, "field 'mAdressAreaLl'", LinearLayout.class);
    adressAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so one call finds and casts each, and no reference is
    // kept.
    target.mPrefileEt = Utils.findRequiredViewAsType(source, R.id.prefile_et, "field 'mPrefileEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mAdressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'mAdressTv'", TextView.class);
    target.mAdressEt = Utils.findRequiredViewAsType(source, R.id.adress_et, "field 'mAdressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.adress_save_tv, "field 'mAdressSaveTv' and method 'onClick'");
    target.mAdressSaveTv = Utils.castView(view, R.id.adress_save_tv, "field 'mAdressSaveTv'", TextView.class);
    adressSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdressAreaView = Utils.findRequiredView(source, R.id.adress_area_view, "field 'mAdressAreaView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChangeAdressActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAdressAreaLl = null;
    target.mPrefileEt = null;
    target.mPhoneEt = null;
    target.mAdressTv = null;
    target.mAdressEt = null;
    target.mAdressSaveTv = null;
    target.mAdressAreaView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    adressAreaLlView.setOnClickListener(null);
    adressAreaLlView = null;
    adressSaveTvView.setOnClickListener(null);
    adressSaveTvView = null;
  }
}
