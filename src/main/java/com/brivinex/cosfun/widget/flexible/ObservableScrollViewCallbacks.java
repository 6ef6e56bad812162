package com.brivinex.cosfun.widget.flexible;

/**
 * Receives the scroll position of a Scrollable view and the start and end of each touch on it.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     how far the content is scrolled from its top, in pixels
     * @param firstScroll true for the first scroll event after the finger went down
     * @param dragging    true while the finger is on the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when a finger goes down on the view.
     */
    void onDownMotionEvent();

    /**
     * Called when the finger lifts or the touch is cancelled, with the direction of the last
     * scroll.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
