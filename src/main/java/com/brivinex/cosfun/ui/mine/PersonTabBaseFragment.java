/*
 * Base for profile tab fragments whose layout holds a Scrollable with id scroll. Callers pass a
 * starting scroll position, a type string and a user id as arguments; scroll changes then arrive
 * through onScrollChanged and go to the subclass's updateFlexibleSpace with the root view.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.flexible.ObservableScrollViewCallbacks;
import com.brivinex.cosfun.widget.flexible.ScrollState;
import com.brivinex.cosfun.widget.flexible.Scrollable;

/**
 * 支持滚动子控件的基类
 */
public abstract class PersonTabBaseFragment<S extends Scrollable> extends Fragment implements ObservableScrollViewCallbacks {

    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    public static final String TYPE = "type";

    public PersonTabBaseFragment() {
        super();
    }

    /**
     * A negative scrollY skips the bundle, leaving any earlier arguments in place.
     */
    public void setArguments(int scrollY, String activityType, long userId) {
        if (scrollY >= 0) {
            final Bundle bundle = new Bundle();
            bundle.putInt(ARG_SCROLL_Y, scrollY);
            bundle.putString(TYPE, activityType);
            bundle.putLong("userId", userId);
            setArguments(bundle);
        }
    }

    /**
     * Scrolls the view with id scroll once the fragment's view exists; threshold is not used.
     */
    public void setScrollY(int scrollY, int threshold) {
        View view = getView();
        if (view != null) {
            Scrollable s = (Scrollable) view.findViewById(R.id.scroll);
            if (s != null) {
                s.scrollVerticallyTo(scrollY);
            }
        }
    }

    public void updateFlexibleSpace(int scrollY) {
        updateFlexibleSpace(scrollY, getView());
    }

    public final void onDownMotionEvent() {
    }

    protected abstract void updateFlexibleSpace(int scrollY, View view);

    /**
     * Unchecked cast to S; returns null before the view is created.
     */
    protected S getScrollable() {
        View view = getView();
        return view == null ? null : (S) view.findViewById(R.id.scroll);
    }

    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Calls that arrive while there is no view are dropped.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (getView() != null) {
            updateFlexibleSpace(scrollY, getView());
        }
    }
}
