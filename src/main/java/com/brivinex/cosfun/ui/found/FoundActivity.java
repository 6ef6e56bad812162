/*
 * Holds nested view and presenter contracts for showing and loading found data.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.mvp.view.IView;

public class FoundActivity {

    public interface IFoundView extends IView {
        void showFoundData();
    }

    public interface IFoundPresenter {
        void getFoundList();
    }
}
