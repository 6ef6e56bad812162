package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.OpusBean;

import java.util.List;

/**
 * Callback of FoundActivityAdapter: a video thumbnail of an activity row was tapped.
 */
public interface FoundVideoPlay {

    /**
     * @param list     the videos of the tapped activity
     * @param position the index of the tapped video in list, as decimal text
     */
    void canPlayListener(List<OpusBean> list, String position);
}
