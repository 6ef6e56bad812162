/*
 * Contract for reporting a share of a video or of a paragraph, each answered with an Integer
 * through an RxObserver.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.callback.RxObserver;

public interface IShareModel {
    void getVideoTranspone(String videoId, RxObserver<Integer> callback);

    void getXiPuTranspone(String parahraphId, RxObserver<Integer> callback);
}
