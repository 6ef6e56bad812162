/*
 * Callbacks through which a presenter drives a screen's loading, empty, error, failure and collect
 * states.
 */
package com.brivinex.cosfun.mvp.view;

public interface IView {
    void collect(boolean isCollect, String msg);

    void hideLoading();

    void showEmpty();

    void showError();

    void showFail(String msg);

    void showLoading(String title);
}
