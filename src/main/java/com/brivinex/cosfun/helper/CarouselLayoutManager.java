package com.brivinex.cosfun.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Horizontal carousel: the current item sits full size in the centre and its neighbours are
 * stacked behind it to both sides, itemSpace pixels apart centre to centre and scaled down
 * towards minScale. Scrolling moves the items moveSpeed pixels per pixel of finger movement.
 * Use with CenterSnapHelper to settle on one item.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Kept at 1 or more everywhere, because offset is divided by itemSpace.
     */
    private int itemSpace;
    /**
     * Scale is 1 at the centre and falls linearly to minScale one item away, then stays there.
     * With 0.8, an item half an item off is drawn at 0.9.
     */
    private float minScale = 0.8f;
    /**
     * 0 turns scrolling off: scrollHorizontallyBy consumes nothing and every scroll distance is 0.
     */
    private float moveSpeed = 1f;
    /**
     * The default reaches past any list, so every item is laid out.
     */
    private int maxVisibleItemCount = Integer.MAX_VALUE;
    /**
     * Scroll offset in pixels: item i is centred when offset == i * itemSpace.
     */
    private float offset;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this.itemSpace = Math.max(1, itemSpace);
    }

    public void setItemSpace(int itemSpace) {
        // Keeps the same item under the centre. For example, offset 300 at space 100 is position
        // 3, and a new space of 120 gives offset 360.
        float position = offset / this.itemSpace;
        this.itemSpace = Math.max(1, itemSpace);
        offset = position * this.itemSpace;
        requestLayout();
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    /**
     * How many items are drawn at most, counting the centred one, e.g. 3 shows one neighbour on
     * each side.
     */
    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        // At least 1, so the centred item is always drawn.
        this.maxVisibleItemCount = Math.max(1, maxVisibleItemCount);
        requestLayout();
    }

    /**
     * The item nearest the centre, or 0 when there are no items.
     */
    public int getCurrentPosition() {
        if (getItemCount() == 0) {
            return 0;
        }
        // Math.round takes halves upward, so 2.5 counts as item 3.
        return clampPosition(Math.round(offset / itemSpace));
    }

    /**
     * Jumps so that position is centred; positions outside the list go to its nearest end.
     */
    @Override
    public void scrollToPosition(int position) {
        // With no items, clampPosition gives 0, so offset becomes 0.
        offset = clampPosition(position) * (float) itemSpace;
        requestLayout();
    }

    /**
     * The current scroll position in items, with the fraction between two items.
     */
    float getPositionOffset() {
        return offset / itemSpace;
    }

    /**
     * Finger pixels to scroll (as for RecyclerView.smoothScrollBy) to centre position.
     */
    int getScrollDistanceToPosition(int position) {
        if (moveSpeed == 0) {
            return 0;
        }
        // Divided by moveSpeed because scrollHorizontallyBy multiplies finger pixels by it. For
        // example, with space 200, offset 150, position 1 and speed 0.5, the result is (200 - 150)
        // / 0.5 = 100.
        return Math.round((clampPosition(position) * (float) itemSpace - offset) / moveSpeed);
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Pulls offset back into range when the list has shrunk since the last layout.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || dx == 0 || moveSpeed == 0) {
            return 0;
        }
        float wanted = offset + dx * moveSpeed;
        float target = Math.max(0, Math.min(wanted, maxOffset()));
        float applied = target - offset;
        offset = target;
        fill(recycler);
        // Reports only the finger pixels actually used once the offset hits an end, so
        // RecyclerView can stop a fling at the edge. For example, offset 950, max 1000, dx 100 and
        // speed 1 give 50.
        return target == wanted ? dx : Math.round(applied / moveSpeed);
    }

    private float maxOffset() {
        return (getItemCount() - 1) * (float) itemSpace;
    }

    /**
     * Lays out the items within maxVisibleItemCount / 2 of the current position, the farthest
     * first so that nearer items are drawn over them, and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // All views are detached and laid out again on every pass. Those not re-added stay in
        // scrap and are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        final float current = offset / itemSpace;
        // For example, with a count of 3 the reach is 1.5. At position 2.0 this gives items 1 to
        // 3, and mid-scroll at 2.5 it gives items 1 to 4.
        float reach = maxVisibleItemCount / 2f;
        int first = Math.max(0, (int) Math.ceil(current - reach));
        int last = Math.min(getItemCount() - 1, (int) Math.floor(current + reach));
        List<Integer> positions = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            positions.add(i);
        }
        // Views are drawn in the order they are added, so sorting farthest first puts nearer items
        // on top.
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - current), Math.abs(a - current));
            }
        });
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position : positions) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            float distance = position - current;
            // Positions follow the unscaled itemSpace. For example, distance -1.5 with space 100
            // centres the item 150 px left of centre.
            int left = centerX + Math.round(distance * itemSpace) - width / 2;
            int top = centerY - height / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            float scale = Math.max(minScale, 1f - Math.abs(distance) * (1f - minScale));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        // Loops over a copy, because recycleView takes the holder out of the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
