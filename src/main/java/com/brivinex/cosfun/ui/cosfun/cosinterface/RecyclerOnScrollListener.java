package com.brivinex.cosfun.ui.cosfun.cosinterface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener for the paged lists. Subclasses override the callbacks they need; each gets the
 * RecyclerView as its view:
 * onScrolling when a drag or fling starts, onScrollStop when the list comes to rest, and
 * onLoadNextPage when it comes to rest after moving towards the end with the last item (the
 * footer) in view.
 */
public class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True when the last scroll moved towards the end of the list.
     */
    private boolean isScrollingToEnd = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs on every stop, before the next-page check.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStop(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (isScrollingToEnd && layoutManager != null && layoutManager.getChildCount() > 0) {
                // The last attached child. When its position is the list's last, the footer is on
                // screen.
                View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (layoutManager.getPosition(lastChild) == layoutManager.getItemCount() - 1) {
                    onLoadNextPage(recyclerView);
                }
            }
        } else {
            // Runs for both dragging and settling, so one gesture may call it twice.
            onScrolling(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A vertical list moves towards its end with dy > 0, a horizontal one with dx > 0.
        if (dy != 0) {
            isScrollingToEnd = dy > 0;
        } else if (dx != 0) {
            isScrollingToEnd = dx > 0;
        }
    }

    public void onLoadNextPage(View view) {
    }

    public void onScrolling(View view) {
    }

    public void onScrollStop(View view) {
    }
}
