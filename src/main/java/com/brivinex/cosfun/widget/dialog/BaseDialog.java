package com.brivinex.cosfun.widget.dialog;

/**
 * Common type of the app's dialog wrappers that build and hold their own android.app.Dialog.
 */
public abstract class BaseDialog {
}
