/*
 * Drives the play detail screen by linking PlayModel results to the detail view. Each request
 * method first refreshes mView from BasePresenter.getView(). It then builds an RxObserver whose
 * success and failure callbacks forward to that view, passes it to the model (which subscribes at
 * once), and registers it with addDisposable. The callbacks read the mView field when they run,
 * not when the request was made, so they use whichever view the latest request fetched. Block
 * cancelling instead uses a Retrofit Callback, which is not registered for disposal.
 */
package com.brivinex.cosfun.ui.message.geneal.presenter;

import android.util.Log;

import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphComment;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.message.geneal.model.PlayModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayDetailsPresenter extends BasePresenter<PlayDetailsContract.IPlayDetailsView> implements PlayDetailsContract.IPlayDetailsPresenter {

    /**
     * Rewritten at the start of every request method, so all pending callbacks share the most
     * recently fetched view.
     */
    private PlayDetailsContract.IPlayDetailsView mView;
    /**
     * Created with the presenter and shared by every request it issues.
     */
    private PlayModel mModel = new PlayModel();

    @Override
    public void getPlayDetailData(String id) {
        mView = getView();
        RxObserver<PlayDetailsBean> rxObserver = new RxObserver<PlayDetailsBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(PlayDetailsBean data) {
                mView.showPlayDetailsData(data);
            }
        };
        // The model subscribes the observer inside this call, so the request is already in flight
        // when addDisposable registers it next.
        mModel.getPlayDetails(id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getPlayDetailCommontListData(String id, int pageNo, int pageSize) {
        mView = getView();
        RxObserver<PlayCommont> rxObserver = new RxObserver<PlayCommont>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(PlayCommont data) {
                mView.showPlayDetailCommontListData(data);
            }
        };
        // Paging ints become decimal strings; for example, pageNo 2 and pageSize 20 are sent as
        // "2" and "20".
        mModel.getPlayDetailsCommontList(id, String.valueOf(pageNo), String.valueOf(pageSize), rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getDelPlay(String paragraph_id) {
        mView = getView();
        RxObserver<String> rxObserver = new RxObserver<String>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(String data) {
                mView.showDelResult(data);
            }
        };
        mModel.getDelPlay(paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getAddNotLikePlay(String paragraph_id) {
        mView = getView();
        RxObserver<String> rxObserver = new RxObserver<String>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(String data) {
                mView.ShowNotLiketResult(data);
            }
        };
        mModel.getAddNotLikePlay(paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }


    @Override
    public void getAddPlayComment(String paragraph_id, String comment_type, String comment_info, String comment_object_id) {
        mView = getView();
        RxObserver<ParagraphComment> rxObserver = new RxObserver<ParagraphComment>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                // Only these two codes get a dedicated dialog, which is passed the code itself.
                // Any other code shows the server message through showFail.
                if (code == 50072 || code == 50073) {
                    mView.showDialog(code);
                } else {
                    mView.showFail(errMessage);
                }
            }

            @Override
            protected void onSuccess(ParagraphComment data) {
                mView.showAddCommentResult(data);
            }
        };
        mModel.getAddPlayComment(paragraph_id, comment_type, comment_info, comment_object_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void loginFollowFans(String follow_id) {
        mView = getView();
        RxObserver<FollowBean> mObject = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {

            }

            @Override
            protected void onSuccess(FollowBean data) {
                mView.getFollowResult(data);
            }
        };
        mModel.getFollowNotification(follow_id, mObject);
        addDisposable(mObject);
    }

    @Override
    public void loginNoFollow(String follow_id) {
        mView = getView();
        RxObserver<FollowBean> mObject = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                // An unfollow failure is only logged under the tag "ERROR"; the view is not told.
                Log.e("ERROR", errMessage);
            }

            @Override
            protected void onSuccess(FollowBean data) {
                mView.getNoFollowResult(data);
            }
        };
        mModel.getNoFollowNotification(follow_id, mObject);
        addDisposable(mObject);
    }

    @Override
    public void getPraiseOrNotData(String praise_type, String object_id, String paragraph_id) {
        mView = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(Integer data) {
                mView.showPraiseResult(data);
            }
        };
        mModel.getPraiseOrNot(praise_type, object_id, paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getCancelPullBlack(long user_id) {
        mView = getView();
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                // The body is read once here and checked before getData is called on it.
                PullBlackBean bean = response.body();
                // error responses carry no body
                if (bean == null) {
                    return;
                }
                // Only the int from getData reaches the view; the rest of the bean is dropped.
                int status = bean.getData();
                mView.showCancelPullBlack(status);
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string. The view is not notified of the failure.
                Log.e("/////", String.valueOf(t.getMessage()));
            }
        };
        // Unlike the Rx requests, nothing is passed to addDisposable here; the result arrives only
        // through workCallback.
        mModel.getCancelPullBlackInfo(user_id, workCallback);
    }

}
