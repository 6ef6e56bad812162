// Stand-in for OnViewPagerListener of the library LayoutManagerGroup (DingMouRen), written for this
// project (not the library's code), with the callbacks as the app implements them.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onLayoutComplete();

    /**
     * A page left the screen; isNext is true when the list moved forward (the page left at the
     * top or start), false when it moved back.
     */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
