/*
 * Declares a single no-argument callback for a back action.
 */
package com.brivinex.cosfun.ui.message.geneal;

public interface BackListener {
    void  backListener();
}
