package com.brivinex.cosfun.widget.flexible;

import android.view.ViewGroup;

/**
 * A scrolling view whose vertical position can be observed and set from outside.
 */
public interface Scrollable {

    /**
     * The listener gets each scroll position of this view and the start and end of each touch on
     * it.
     */
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Scrolls so that the content is about y pixels from its top.
     */
    void scrollVerticallyTo(int y);

    /**
     * The view group that gets the touch events the scrolling view cannot use itself, that is a
     * pull downward while its content is already at the top.
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);
}
