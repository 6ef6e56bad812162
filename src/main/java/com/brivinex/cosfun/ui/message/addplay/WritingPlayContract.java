package com.brivinex.cosfun.ui.message.addplay;

import com.brivinex.cosfun.mvp.view.IView;

public class WritingPlayContract {
     interface IWritingView extends IView {
       void  showResult(String status);

    }
     interface IWritingPresenter {
        //保存玩法到草稿箱
        void savePlay();
        void pulishPlay(String content);
    }
}
