/*
 * Settings-screen model that adds nothing to BaseModel.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.mvp.module.BaseModel;

public class HomeSettingModle  extends BaseModel {

}
