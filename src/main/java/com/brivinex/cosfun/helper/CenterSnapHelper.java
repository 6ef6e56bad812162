/*
 * Settles a carousel on one item. A scroll listener waits for the list to come to rest after it
 * has moved, then smooth-scrolls the nearest item to the centre. onFling replaces the normal fling
 * with a smooth scroll to the neighbouring item in the fling's direction. Distances come from
 * CarouselLayoutManager in finger pixels, so they go to smoothScrollBy as they are. Both parts act
 * only while a RecyclerView using that layout manager is attached.
 */
package com.brivinex.cosfun.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a RecyclerView laid out by CarouselLayoutManager settle with one item centred: after a
 * drag it scrolls to the nearest item, and a fling moves on to the next item in the fling's
 * direction.
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Set by any real movement and cleared at the next rest, so a change to idle without
        // movement does not start a snap.
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToCenter();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again would register both listeners twice, so it returns early.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // Unhooks the previous view first; passing null only detaches.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        CarouselLayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0
                || Math.abs(velocityX) < recyclerView.getMinFlingVelocity()) {
            return false;
        }
        float position = layoutManager.getPositionOffset();
        // Example: at 2.3 a positive velocity gives 3 and a negative one gives 2. At exactly 2.0
        // both round to 2, so the next line steps to 3 or 1.
        int target = velocityX > 0 ? (int) Math.ceil(position) : (int) Math.floor(position);
        if (target == position) {
            target += velocityX > 0 ? 1 : -1;
        }
        // The layout manager clamps targets past either end, so at the first or last item the
        // distance comes out 0.
        int dx = layoutManager.getScrollDistanceToPosition(target);
        if (dx == 0) {
            // Nothing to move to (an end of the list): the RecyclerView settles by itself.
            return false;
        }
        recyclerView.smoothScrollBy(dx, 0);
        return true;
    }

    private void snapToCenter() {
        CarouselLayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        int dx = layoutManager.getScrollDistanceToPosition(layoutManager.getCurrentPosition());
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    private CarouselLayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof CarouselLayoutManager ? (CarouselLayoutManager) layoutManager : null;
    }
}
