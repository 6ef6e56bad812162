/*
 * Marker interface for the settings model that declares no methods.
 */
package com.brivinex.cosfun.ui.setting;

public interface IHomeSettingModle {

}
