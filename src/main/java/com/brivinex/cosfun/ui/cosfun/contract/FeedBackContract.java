/*
 * Pairs submitting feedback on an opus and fetching signature data for a bucket with view
 * callbacks for the person result and the signature bean passed to UploadVideo.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface FeedBackContract {
    interface IfeedBack {
        void feedback(String userId, String opusId, String content, String extra);

        void getSignTureData(String bucket);
    }

    interface IfeedBackView extends IView {
        void onSuccess(BaseDataBean<PersonBean> s);

        void UploadVideo(VideoSignBean data);
    }
}
