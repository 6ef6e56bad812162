/*
 * Declares the publish screen's network calls: an upload signature by type, publishing a paragraph
 * video, and paged video music, each answered through an RxObserver.
 */
package com.brivinex.cosfun.ui.costar.publish;

import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IVideoModel {
    void getSignaTure(String type,RxObserver<VideoSignBean> rxObserver);
    void getPublishVideo(String paragraph_id,String paragraph_video_string ,RxObserver<CommBean> rxObserver);
    void getVideoMusic(String page_no, String page_size, RxObserver<CommBean> rxObserver);
}
