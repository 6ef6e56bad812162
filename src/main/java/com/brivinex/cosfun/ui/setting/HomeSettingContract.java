/*
 * Declares the settings screen's MVP pair: a view callback taking an Integer and a presenter call
 * taking uid, token and version.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.mvp.view.IView;

public interface HomeSettingContract {

    interface IHomeSettingView extends IView {

        void showOutLogonView(Integer data);
    }

    interface IHomeSettingPresenter {

        void getOutLogonData(String uid, String token, String version);
    }
}
