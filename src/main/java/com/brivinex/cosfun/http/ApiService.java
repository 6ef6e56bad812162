/*
 * Describes the backend API for Retrofit: each method names one relative endpoint and, except one
 * GET with a query parameter, POSTs, form-encoding any arguments. Retrofit generates the
 * implementation at runtime, so the annotations are the whole contract and each @Field string must
 * match the key the server reads. Observable methods send their request on subscribe; Call methods
 * send it only when executed or enqueued. Most replies decode into the generic BaseDataBean
 * wrapper around a typed payload, and a few decode straight into a bean. Several endpoints are
 * declared more than once with different return types or fields.
 */
package com.brivinex.cosfun.http;

import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.Attentionbean;
import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.bean.CommBackBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.ParagraphComment;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.bean.VideoPriseResultBean;
import com.brivinex.cosfun.bean.VideoSignBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description：网络请求的接口
 */
public interface ApiService {


    /**
     * The path has no v1/ prefix, unlike most paths here, and no leading slash, so Retrofit
     * resolves it against the base URL and keeps any path segments that the base URL ends with; a
     * leading slash would replace that base path instead. All three values go out as form text
     * exactly as passed. A null argument drops its field from the body rather than sending it
     * empty. The reply is typed as BaseDataBean<UserBean>, the same wrapper that login and
     * getQQLogon return, so one response handler can serve all three.
     */
    @POST("verify/verifycode")
    @FormUrlEncoded
    Observable<BaseDataBean<UserBean>> verifyCode(@Field("mobile") String mobile,
                                                  @Field("verify_type") String verify_type,
                                                  @Field("timestamp") String timestamp);

    @POST("v1/user/quickreg")
    @FormUrlEncoded
    Observable<BaseDataBean<UserBean>> login(@Field("mobile") String mobile,
                                             @Field("verify_code") String verify_code,
                                             @Field("timestamp") String timestamp);

    //QQ登录
    @POST("v1/user/third/quickreg")
    @FormUrlEncoded
    Observable<BaseDataBean<UserBean>> getQQLogon(@Field("open_id") String open_id,
                                                  @Field("thirdparty_token") String thirdparty_token,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("login_type") String type,
                                                  @Field("headpic") String headpic,
                                                  @Field("nickname") String nickname);

    /**
     * 发现
     *
     * @return
     */
    @POST("v1/activity/activityList")
    Observable<BaseDataBean<FoundBean>> getActivityList();


    @POST("v1/user/accountManagement")
    Observable<BaseDataBean<ThirdBindBean>> getAccountMangeMent();

    /**
     * 发现视频页面点击一次，使用次数加一次以及记录错误信息
     *
     * @param activityId
     * @return
     */
    @POST("v1/activity/activityRead")
    @FormUrlEncoded
    Observable<BaseDataBean<DataBean>> showFoundActivityRead(@Field("activityId") long activityId);

    /**
     * 解绑手机号发送验证码
     *
     * @return
     */
    @POST("v1/activity/checkUserBandMobile")
    Observable<BaseDataBean<BlindResp>> getCheckUserPhone();

    //解绑第三方
    @POST("v1/thirdParty/untie")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getThirdUnBind(@Field("untie_type") String untie_type);

    /**
     * Reads the receiving address with an empty POST; see getAccountMangeMent for why this method
     * has no form annotation. Its payload type, ProfileAdressBean, is the same one that addAdress
     * and changeAdress return. A screen can therefore show the reply of either save call with the
     * same binding code it uses for this read. The Observable is cold, so keeping the returned
     * instance and subscribing to it again later refetches the address instead of replaying the
     * earlier reply. Call the method again, or cache the result, when a single snapshot is wanted.
     */
    @POST("v1/user/getReceiceAddress")
    Observable<BaseDataBean<ProfileAdressBean>> getProfile();

    @POST("v1/user/saveOrUpdateReceiceAddress")
    @FormUrlEncoded
    Observable<BaseDataBean<ProfileAdressBean>> addAdress(@Field("userName") String userName,
                                                          @Field("mobilePhone") String mobilePhone,
                                                          @Field("region") String region,
                                                          @Field("address") String address);

    /**
     * 更改收货地址
     */
    @POST("v1/user/saveOrUpdateReceiceAddress")
    @FormUrlEncoded
    Observable<BaseDataBean<ProfileAdressBean>> changeAdress(@Field("id") long id,
                                                             @Field("userName") String userName,
                                                             @Field("mobilePhone") String mobilePhone,
                                                             @Field("region") String region,
                                                             @Field("address") String address);

    /**
     * 写晒图奖励
     *
     * @param activityId
     * @param baskContent
     * @param imgList
     * @return
     */
    @POST("v1/activity/addBaskPrize")
    @FormUrlEncoded
    Observable<BaseDataBean<MessageReportBean>> writeSunAward(@Field("activityId") long activityId,
                                                              @Field("baskContent") String baskContent,
                                                              @Field("imgList") String imgList);

    /**
     * 发现活动视频列表
     *
     * @param activityId
     * @param sortType
     * @param page
     * @param pageSize
     * @return
     */
    @POST("v1/activity/videoList")
    @FormUrlEncoded
    Observable<BaseDataBean<FoundAtBean>> getVideoList(@Field("activityId") long activityId,
                                                       @Field("sortType") String sortType,
                                                       @Field("page_no") int page,
                                                       @Field("page_size") int pageSize);


    /**
     * 获取视频列表
     *
     * @param page_no
     * @param page_size
     * @param sign
     * @return
     */
    @POST("v1/application/init")
    @FormUrlEncoded
    Observable<BaseDataBean<HomeBean>> getHomeData(@Field("page_no") String page_no,
                                                   @Field("page_size") String page_size,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("sign") String sign);

    /**
     * 获取关注视频列表
     *
     * @param page_no
     * @param page_size
     * @param sign
     * @return
     */
    @POST("v1/user/video/follow/list")
    @FormUrlEncoded
    Observable<BaseDataBean<HomeBean>> getFoucsData(@Field("page_no") String page_no,
                                                    @Field("page_size") String page_size,
                                                    @Field("timestamp") String timestamp,
                                                    @Field("sign") String sign);


    /**
     * 获取推荐关注列表
     *
     * @param sign
     * @return
     */
    @POST("v1/userFollowRelationController/user_recommendation_list")
    @FormUrlEncoded
    Observable<BaseDataBean<List<AttentRecommendbean>>> getReList(@Field("sign") String sign);

    /**
     * 关注
     *
     * @param followee_id
     * @return
     */
    @POST("v1/userFollowRelationController/follow")
    @FormUrlEncoded
    Observable<BaseDataBean<FollowBean>> getFollowPerson(@Field("followee_id") String followee_id);

    /**
     * Same path and field as getFollowPerson, but returned as a Call instead of an Observable.
     * execute() blocks the calling thread, so on Android it must not run on the main thread, where
     * the platform rejects network access. enqueue() runs the request in the background and, with
     * Retrofit's Android defaults, delivers the callback on the main thread. Calling cancel() on
     * the Call aborts it and sends onFailure to an enqueued callback. noFollow is the matching
     * Call for cancelFollow, so follow and unfollow share one reply type,
     * BaseDataBean<FollowBean>, and can use one callback class.
     */
    @POST("v1/userFollowRelationController/follow")
    @FormUrlEncoded
    Call<BaseDataBean<FollowBean>> followPerson(@Field("followee_id") String followee_id);

    /**
     * 取消关注
     *
     * @param followee_id
     * @return
     */

    @POST("v1/userFollowRelationController/cancelFollow")
    @FormUrlEncoded
    Observable<BaseDataBean<FollowBean>> getNoFollow(@Field("followee_id") String followee_id);

    /**
     * 关注列表
     *
     * @param page_no
     * @param page_size
     * @param follower_id
     * @return
     */
    @POST("v1/userFollowRelationController/followList")
    @FormUrlEncoded
    Observable<BaseDataBean<AttentFansbean>> getAttentList(@Field("page_no") int page_no,
                                                           @Field("page_size") int page_size,
                                                           @Field("follower_id") String follower_id);

    /**
     * Overloads the Observable getAttentList on parameter types alone, because Java cannot
     * overload on return type. Passing ints selects the Observable version; passing Strings
     * selects this Call version. Both produce the same form body, because an int field is written
     * as its decimal text. For example, getAttentList(1, 20, id) and getAttentList("1", "20", id)
     * both post page_no=1 and page_size=20 with the same follower_id; only the way the caller
     * receives the reply differs. Mixed types, such as an int page with a String size, match
     * neither overload and fail to compile.
     */
    @POST("v1/userFollowRelationController/followList")
    @FormUrlEncoded
    Call<BaseDataBean<AttentFansbean>> getAttentList(@Field("page_no") String page_no,
                                                     @Field("page_size") String page_size,
                                                     @Field("follower_id") String follower_id);

    /**
     * 粉丝列表
     *
     * @param page_no
     * @param page_size
     * @param followee_id
     * @return
     */
    @POST("v1/userFollowRelationController/fanList")
    @FormUrlEncoded
    Observable<BaseDataBean<AttentFansbean>> getFanList(@Field("page_no") int page_no,
                                                        @Field("page_size") int page_size,
                                                        @Field("followee_id") String followee_id);

    /**
     * 观看视频量
     *
     * @param videoId
     * @param timestamp
     * @param videoTime
     * @return
     */
    @POST("video/view/grade")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getGrade(@Field("video_id") String videoId,
                                        @Field("timestamp") long timestamp,
                                        @Field("video_time") int videoTime);

    /**
     * 点赞取消点赞
     *
     * @param object_id
     * @param praise_type
     * @param type
     * @return
     */
    @POST("v1/paragraphPraiseController/praiseOrNot")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getPraiseOrNot(@Field("praise_type") String praise_type,
                                                     @Field("object_id") String object_id,
                                                     @Field("type") String type);

    /**
     * Shares the praiseOrNot endpoint and field order with getPraiseOrNot but returns a Retrofit
     * Call. The caller must execute or enqueue it, and each Call instance runs only once; use
     * clone() to retry. The first argument is sent as the "praise_type" form field and the second
     * as "object_id".
     */
    @POST("v1/paragraphPraiseController/praiseOrNot")
    @FormUrlEncoded
    Call<BaseDataBean<Integer>> getPraise(@Field("praise_type") String praise_type,
                                          @Field("object_id") String object_id,
                                          @Field("type") String type);

    /**
     * Third declaration of praiseOrNot, with the same three fields in the same order as
     * getPraiseOrNot and getPraise. Here the reply is decoded straight into PullBlackBean instead
     * of BaseDataBean<Integer>. The request is the same in every case; only the response model
     * differs, and the converter on the Retrofit instance maps the same JSON onto PullBlackBean's
     * fields. Changing the praise fields means editing all three declarations together, or the
     * variants would send different forms to one endpoint. Like every Call here, it runs once:
     * enqueue it, or clone it to send the same toggle again.
     */
    @POST("v1/paragraphPraiseController/praiseOrNot")
    @FormUrlEncoded
    Call<PullBlackBean> getPraiseYN(@Field("praise_type") String praise_type,
                                    @Field("object_id") String object_id,
                                    @Field("type") String type);

    /**
     * 专业版拍摄的视频列表
     *
     * @param page_no
     * @param page_size
     * @return
     */
    @POST("v1/paragraphInfoController/list")
    @FormUrlEncoded
    Observable<BaseDataBean<PlayBean>> getPlayList(@Field("page_no") String page_no,
                                                   @Field("page_size") String page_size);

    /**
     * Posts a user id and paging values and returns a Call, the same shape as getParagraph. The
     * two differ only in path, so a caller can switch between the likeParagraphs and
     * paragraphByUser lists by choosing the method while keeping one
     * Callback<BaseDataBean<PlayBean>>. The long user_id is sent under the key appoint_user_id as
     * decimal text, so 42L becomes appoint_user_id=42. The paging values arrive as Strings and are
     * not checked here: whatever text the caller passes, including an empty string, is posted as
     * is, and a null page value drops that key.
     */
    @POST("v1/paragraphInfoController/likeParagraphs")
    @FormUrlEncoded
    Call<BaseDataBean<PlayBean>> getParagraphLike(@Field("appoint_user_id") long user_id,
                                                  @Field("page_no") String page_no,
                                                  @Field("page_size") String page_size);

    /**
     * Posts to paragraphByUser with the user id sent as appoint_user_id. It decodes into the same
     * BaseDataBean<PlayBean> model that getPlayList returns. getPlayList, however, posts only
     * page_no and page_size with no user key, and it is an Observable rather than a Call. page_no
     * travels as the caller's text, so a screen that keeps an int counter must convert it;
     * String.valueOf(2) gives page_no=2. A returned Call is single use, so paging forward means
     * calling this method again with the next page value rather than reusing the earlier Call.
     */
    @POST("v1/paragraphInfoController/paragraphByUser")
    @FormUrlEncoded
    Call<BaseDataBean<PlayBean>> getParagraph(@Field("appoint_user_id") long user_id,
                                              @Field("page_no") String page_no,
                                              @Field("page_size") String page_size);

    /**
     * 专业版拍摄的视频标记不喜欢
     *
     * @param paragraph_id
     * @return
     */
    @POST("v1/paragraphInfoController/addNotLikeByUser")
    @FormUrlEncoded
    Observable<BaseDataBean<String>> getAddNotLikePlay(@Field("paragraph_id") String paragraph_id);

    /**
     * Call twin of getAddNotLikePlay. It has the same path, the same single paragraph_id field and
     * the same BaseDataBean<String> reply, so either method can send this request. The two names
     * differ by a single letter, so check the return type at the call site. A Call that is never
     * executed or enqueued sends nothing, while the Observable sends nothing until subscribed. A
     * null paragraph_id leaves the form with no fields, and Retrofit still posts it as an empty
     * form body.
     */
    @POST("v1/paragraphInfoController/addNotLikeByUser")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getAddNoLikePlay(@Field("paragraph_id") String paragraph_id);

    /**
     * Observable request to the paragraph delete path; getDelePlay below is the Call form of the
     * same request. The delete is posted only when something subscribes, so calling this method
     * and discarding the result sends nothing. Each subscription sends another delete, so a retry
     * operator on this stream repeats the request for the same paragraph_id. Disposing before
     * completion cancels the HTTP call, but the server may already have acted by then. A cancelled
     * delete therefore does not prove that nothing was removed.
     */
    @POST("v1/paragraphInfoController/del")
    @FormUrlEncoded
    Observable<BaseDataBean<String>> getDelPlay(@Field("paragraph_id") String paragraph_id);

    /**
     * Call form of getDelPlay. It posts the same single paragraph_id field and decodes the same
     * BaseDataBean<String> reply. A Call may be executed or enqueued only once and throws
     * IllegalStateException if reused, so a retry after failure must go through clone(), which
     * sends the same delete again. onResponse fires for any HTTP status, including errors, so
     * check response.isSuccessful() before reading the body, which is null for a failed status.
     * onFailure covers network errors, decoding errors and cancellation.
     */
    @POST("v1/paragraphInfoController/del")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getDelePlay(@Field("paragraph_id") String paragraph_id);

    /**
     * 专业版拍摄的视频列表发布
     *
     * @param content
     * @return
     */
    @POST("v1/paragraphInfoController/add")
    @FormUrlEncoded
    Observable<BaseDataBean<String>> getAddPlay(@Field("content") String content);

    /**
     * 习拍为视频
     *
     * @param paragraph_id
     * @param params
     * @return
     */
    @POST("v1/video/release")
    @FormUrlEncoded
    Observable<BaseDataBean<CommBean>> getPublishVideo(@Field("paragraph_id") String paragraph_id,
                                                       @Field("json") String params);

    /**
     * 获取音乐列表
     *
     * @param page_no
     * @param page_size
     * @return
     */
    @POST("v1/music/list")
    @FormUrlEncoded
    Observable<BaseDataBean<CommBean>> getVideoMusic(@Field("page_no") String page_no,
                                                     @Field("page_size") String page_size);

    /**
     * 专业版拍摄的视频列表详情
     *
     * @param paragraph_id
     * @return
     */
    @POST("v1/paragraphInfoController/paragraphInfo")
    @FormUrlEncoded
    Observable<BaseDataBean<PlayDetailsBean>> getPlayDetails(@Field("paragraph_id") String paragraph_id);

    /**
     * 写视频的游客模式评论
     *
     * @param paragraph_id
     * @param comment_type
     * @param content
     * @param comment_object_id
     * @return
     */
    @POST("v1/paragraphCommentController/add")
    @FormUrlEncoded
    Call<UserCommentResultBean> getUserResultComment(@Field("paragraph_id") String paragraph_id,
                                                     @Field("comment_type") String comment_type,
                                                     @Field("content") String content,
                                                     @Field("comment_object_id") String comment_object_id);

    /**
     * 写视频的非游客模式评论
     *
     * @param paragraph_id
     * @param comment_type
     * @param content
     * @param comment_object_id
     * @param is_top
     * @return
     */
    @POST("v1/paragraphCommentController/add")
    @FormUrlEncoded
    Call<UserCommentResultBean> getUserReplyComment(@Field("paragraph_id") String paragraph_id,
                                                    @Field("comment_type") String comment_type,
                                                    @Field("content") String content,
                                                    @Field("comment_object_id") String comment_object_id,
                                                    @Field("is_top") String is_top);

    /**
     * 拍视频添加一段评论
     *
     * @param paragraph_id
     * @param comment_type
     * @param content
     * @param comment_object_id
     * @return
     */
    @POST("v1/paragraphCommentController/add")
    @FormUrlEncoded
    Observable<BaseDataBean<ParagraphComment>> getAddPlayComment(@Field("paragraph_id") String paragraph_id,
                                                                 @Field("comment_type") String comment_type,
                                                                 @Field("content") String content,
                                                                 @Field("comment_object_id") String comment_object_id);

    /**
     * 写评论动态
     *
     * @param paragraph_id
     * @param page_no
     * @param page_size
     * @return
     */

    @POST("v1/paragraphCommentController/list")
    @FormUrlEncoded
    Observable<BaseDataBean<PlayCommont>> getPlayDetailsCommontList(@Field("paragraph_id") String paragraph_id,
                                                                    @Field("page_no") String page_no,
                                                                    @Field("page_size") String page_size);

    //拍摄专业版时间接口
    @POST("v1/paragraphBrowseController/timeStatisitc")
    @FormUrlEncoded
    Observable<BaseDataBean<DataBean>> getDataLongTime(@Field("start_time") String start_time,
                                                       @Field("time_length") String time_length);

    /**
     * 上传七牛的token
     *
     * @param type
     * @return
     */
    @POST("v1/qiniu/getSignature")
    @FormUrlEncoded
    Observable<BaseDataBean<VideoSignBean>> getSignaTure(@Field("type") String type);


    /**
     * Call twin of getSignaTure, with the same path, the same type field and the same
     * BaseDataBean<VideoSignBean> reply. The signature can therefore be fetched reactively, or
     * from code that works with callbacks or blocking execute() on a background thread. The type
     * argument is passed through as text and is not checked here, so the caller's value alone
     * decides what the server is asked for. Each returned Call is single use, so a fresh signature
     * for a later upload needs a new call to this method rather than re-executing an old Call.
     */
    @POST("v1/qiniu/getSignature")
    @FormUrlEncoded
    Call<BaseDataBean<VideoSignBean>> getSign(@Field("type") String type);

    /**
     * 获取视频个人信息
     *
     * @param userId
     * @return
     */
    @GET("v1/user/info")
    Call<BaseDataBean<PersonBean>> getPersonInfo(@Query("profileId") long userId);

    /**
     * 修改用户信息的单个字段
     *
     * @param name
     * @param value
     * @return
     */
    @POST("v1/user/info")
    @FormUrlEncoded
    Call<BaseDataBean> editUserInfo(@Field("name") String name,
                                    @Field("value") String value);

    /**
     * 修改用户信息
     *
     * @param image
     * @param nickName
     * @param birthday
     * @param sex
     * @param areaid
     * @param signature
     * @return
     */
    @POST("v1/user/info")
    @FormUrlEncoded
    Call<BaseDataBean<PersonBean>> editUserInfo(@Field("image") String image,
                                                @Field("nickName") String nickName,
                                                @Field("birthday") String birthday,
                                                @Field("sex") int sex,
                                                @Field("areaid") String areaid,
                                                @Field("signature") String signature);

    /**
     * 获取视频的评论
     *
     * @param page_no
     * @param page_size
     * @param video_info_id
     * @return
     */
    @POST("v1/video/comment/list")
    @FormUrlEncoded
    Observable<BaseDataBean<AwkwardBean>> getAwkwardList(@Field("page_no") String page_no,
                                                         @Field("page_size") String page_size,
                                                         @Field("video_info_id") String video_info_id);

    /**
     * 获取视频播放量
     *
     * @param video_id
     * @return
     */
    @POST("video/videoInfo")
    @FormUrlEncoded
    Observable<BaseDataBean<OpusBean>> getVideoInfo(@Field("video_id") String video_id);

    /**
     * 获取合拍视频信息
     *
     * @param video_info_id
     * @return
     */
    @POST("v1/video/info")
    @FormUrlEncoded
    Observable<BaseDataBean<JoinCostarBean>> getCostarVideoInfo(@Field("video_info_id") String video_info_id);

    /**
     * 上传转发到服务器
     *
     * @param videoId
     * @return
     */
    @POST("v1/video/videoTranspond")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getVideoTranspone(@Field("video_id") String videoId);

    /**
     * 上传喜拍转发到服务器
     *
     * @param videoId
     * @return
     */
    @POST("v1/paragraphForwardController/add")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getXiPuTranspone(@Field("object_id") String videoId);

    /**
     * 获取习拍的视频列表
     *
     * @param paragraph_id
     * @param page_no
     * @param page_size
     * @param type
     * @return
     */
    @POST("v1/paragraphInfoController/videoByParagraph")
    @FormUrlEncoded
    Observable<BaseDataBean<HomeBean.DataBean>> getXiPuVideoList(@Field("paragraph_id") String paragraph_id,
                                                                 @Field("page_no") String page_no,
                                                                 @Field("page_size") String page_size,
                                                                 @Field("type") String type);

    /**
     * 上传登录，获取推送Ids,updateCount
     *
     * @param reg_id
     * @param type
     * @param updateCount
     * @return
     */
    @POST("v1/push/upload")
    @FormUrlEncoded
    Observable<BaseDataBean<ReportBean>> getLoginAndReport(@Field("reg_id") String reg_id,
                                                           @Field("type") String type,
                                                           @Field("timestamp") String updateCount);


    /**
     * 获取作品列表
     *
     * @param uid
     * @param c
     * @param showType (为0的情况下只返回类型为1的视频，为1是返回类型为1 2 3 的视频,)
     * @param page
     * @param page_size
     * @param deviceId
     * @return
     */
    @POST("v1/user/video")
    @FormUrlEncoded
    Call<BaseDataBean<HomeBean.DataBean>> getWorks(@Field("userId") long uid,
                                                   @Field("c") String c,
                                                   @Field("showType") String showType,
                                                   @Field("page_no") String page,
                                                   @Field("page_size") String page_size,
                                                   @Field("deviceId") String deviceId);

    /**
     * 个人作品视频删除
     *
     * @param video_id
     * @return
     */
    @POST("v1/video/delete")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getDel(@Field("video_id") String video_id);

    /**
     * 获取影评列表
     *
     * @param userId
     * @param workId
     * @param current
     * @param size
     * @return
     */
    @POST("v1/video/text/comment/list")
    @FormUrlEncoded
    Call<MessageVideoCommentBean> getVideoComment(@Field("userId") String userId,
                                                  @Field("workId") String workId,
                                                  @Field("page_no") String current,
                                                  @Field("page_size") String size);

    /**
     * 增加影评
     *
     * @param workId
     * @param parentCommentId
     * @param userId
     * @param commentMsg
     * @param isTop
     * @return
     */
    @POST("v1/video/text/comment/add")
    @FormUrlEncoded
    Call<AddVideoCommentResultBean> getVideoResultComment(@Field("workId") String workId,
                                                          @Field("parentCommentId") String parentCommentId,
                                                          @Field("userId") String userId,
                                                          @Field("commentMsg") String commentMsg,
                                                          @Field("isTop") int isTop);

    /**
     * 举报类型
     *
     * @param type
     * @return
     */
    @POST("v1/tipoff/getTipOffMsg")
    @FormUrlEncoded
    Observable<BaseDataBean<MessageReportBean>> getReportList(@Field("type") int type);

    /**
     * 上传举报的内容
     *
     * @param type_msg_id
     * @param workId
     * @param type
     * @param msg
     * @param img1
     * @param img2
     * @param img3
     * @param img4
     * @return
     */
    @POST("v1/tipoff/pushTipOff")
    @FormUrlEncoded
    Observable<BaseDataBean<UploadReportBean>> uploadReport(@Field("type_msg_id") String type_msg_id,
                                                            @Field("workId") long workId,
                                                            @Field("type") int type,
                                                            @Field("msg") String msg,
                                                            @Field("img1") String img1,
                                                            @Field("img2") String img2,
                                                            @Field("img3") String img3,
                                                            @Field("img4") String img4);

    /**
     * 获取分类标签列表
     *
     * @param uid
     * @return
     */
    @POST("v1/user/userTag")
    @FormUrlEncoded
    Call<BaseDataBean<LabelBean>> getLabel(@Field("user_id") long uid);

    /**
     * 用户评论回复
     *
     * @param paragraph_id
     * @param page
     * @param pagerSize
     * @return
     */
    @POST("v1/paragraphCommentController/list")
    @FormUrlEncoded
    Call<Bean> getUserPageComment(@Field("paragraph_id") String paragraph_id,
                                  @Field("page_no") String page,
                                  @Field("page_size") String pagerSize);

    /**
     * 用户的评论回复（非游客模式
     *
     * @param paragraph_id
     * @param page
     * @param pagerSize
     * @param comment_ids
     * @return
     */
    @POST("v1/paragraphCommentController/list")
    @FormUrlEncoded
    Call<Bean> getUserPageComment(@Field("paragraph_id") String paragraph_id,
                                  @Field("page_no") String page,
                                  @Field("page_size") String pagerSize,
                                  @Field("comment_ids") String comment_ids);

    /**
     * 取消关注
     *
     * @param followee_id
     * @return
     */
    @POST("v1/userFollowRelationController/cancelFollow")
    @FormUrlEncoded
    Call<BaseDataBean<FollowBean>> noFollow(@Field("followee_id") String followee_id);

    /**
     * 拉黑
     *
     * @param black_user_id
     * @return
     */
    @POST("v1/userFollowRelationController/pullBlack")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> pullBlack(@Field("black_user_id") String black_user_id);

    /**
     * Same pullBlack endpoint as the Observable pullBlack; both read data as the result code
     * (1 means done).
     */
    @POST("v1/userFollowRelationController/pullBlack")
    @FormUrlEncoded
    Call<PullBlackBean> pullBlackUser(@Field("black_user_id") String black_user_id);

    /**
     * 取消拉黑
     *
     * @param black_user_id
     * @return
     */
    @POST("v1/userFollowRelationController/cancelPullBlack")
    @FormUrlEncoded
    Call<PullBlackBean> cancelPullBlack(@Field("black_user_id") String black_user_id);

    /**
     * 删除评论
     *
     * @param comment_id
     * @return
     */
    @POST("v1/paragraphCommentController/del")
    @FormUrlEncoded
    Call<PullBlackBean> getDeleteComment(@Field("comment_id") String comment_id);

    /**
     * 读取拉黑状态
     *
     * @param black_user_id
     * @return
     */
    @POST("v1/userFollowRelationController/pullBlackStatus")
    @FormUrlEncoded
    Call<PullBlackBean> readPullBlackBlack(@Field("black_user_id") String black_user_id);

    /**
     * 意见反馈
     *
     * @param content
     * @param img
     * @param phone
     * @param signature
     * @return
     */
    @POST("v1/feedback/")
    @FormUrlEncoded
    Call<BaseDataBean<PersonBean>> feedback(@Field("content") String content,
                                            @Field("img") String img,
                                            @Field("phone") String phone,
                                            @Field("sign") String signature);

    /**
     * 获取关注的作品
     *
     * @param page
     * @param pagerSize
     * @param deviceId
     * @param c
     * @return
     */
    @POST("v1/work/follow/list")
    @FormUrlEncoded
    Observable<BaseDataBean<Attentionbean>> getAttentionList(@Field("page_no") String page,
                                                             @Field("page_size") String pagerSize,
                                                             @Field("deviceId") String deviceId,
                                                             @Field("c") String c);

    /**
     * 添加影评
     *
     * @param commentId
     * @return
     */
    @POST("v1/video/text/comment/add")
    @FormUrlEncoded
    Call<BaseBackBean> getComm(@Field("workId") String commentId,
                               @Field("c") String c,
                               @Field("deviceId") String deviceId,
                               @Field("parentCommentId") String parentCommentId,
                               @Field("userId") String userId,
                               @Field("commentMsg") String commentMsg);

    /**
     * 评论删除
     *
     * @param commentId
     * @return
     */
    @POST("v1/video/text/comment/del")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getCommDel(@Field("commentId") String commentId);

    /**
     * 作品详情点赞
     *
     * @param workId
     * @param c
     * @param deviceId
     * @param type
     * @return
     */
    @POST("v1/video/like")
    @FormUrlEncoded
    Observable<BaseDataBean<CommBackBean>> getOpusZan(@Field("workId") String workId,
                                                      @Field("c") String c,
                                                      @Field("deviceId") String deviceId,
                                                      @Field("type") String type);

    /**
     * Posts to the work follow add path with the same four keys as getOpusZan and getCommZan:
     * workId, c, deviceId and type. One set of argument values can feed all three methods. Only
     * the path and the reply type differ: this one decodes a BaseDataBean<String> rather than
     * CommBackBean. Arguments bind to parameters by position, and each parameter's annotation
     * names its key. Swapping two String arguments therefore still compiles and sends each value
     * under the other's key. A null c or deviceId drops that key from the form instead of sending
     * it empty.
     */
    @POST("v1/work/follow/add")
    @FormUrlEncoded
    Observable<BaseDataBean<String>> getAttention(@Field("workId") String workId,
                                                  @Field("c") String c,
                                                  @Field("deviceId") String deviceId,
                                                  @Field("type") String type);

    /**
     * 作品喜欢评论的点赞
     *
     * @param workId
     * @param c
     * @param deviceId
     * @param type
     * @return
     */

    @POST("v1/video/text/comment/like")
    @FormUrlEncoded
    Observable<BaseDataBean<CommBackBean>> getCommZan(@Field("workId") String workId,
                                                      @Field("c") String c,
                                                      @Field("deviceId") String deviceId,
                                                      @Field("type") String type);

   /**
     * @param workId
     * @param c
     * @param deviceId
     * @return
     */
    @POST("v1/video/loseInterest")
    @FormUrlEncoded
    Observable<BaseDataBean<CommBackBean>> getLoseInterest(@Field("workId") String workId,
                                                         @Field("timestamp") String c,
                                                         @Field("type") String deviceId);
    /**
     * 影评列表
     *
     * @param profileId
     * @param c
     * @param workId
     * @param page
     * @param pagerSize
     * @param deviceId
     * @return
     */
    @POST("v1/video/text/comment/list")
    @FormUrlEncoded
    Call<BaseDataBean<CommBean>> getCommList(@Field("profileId") String profileId,
                                             @Field("c") String c,
                                             @Field("workId") String workId,
                                             @Field("page_no") String page,
                                             @Field("page_size") String pagerSize,
                                             @Field("deviceId") String deviceId);


    /**
     * 检查视频是否可加入
     *
     * @param userId
     * @return
     */
    @POST("video/videoJoin")
    @FormUrlEncoded
    Observable<BaseDataBean<BlindResp>> getCheckJoin(@Field("video_id") long userId);

    /**
     * 只看他
     *
     * @param uid
     * @param page
     * @param pagerSize
     * @return
     */
    @POST("v1/user/video")
    @FormUrlEncoded
    Call<BaseDataBean<VidePersonBean>> getWork(@Field("userId") long uid,
                                               @Field("c") String c,
                                               @Field("showType") String showType,
                                               @Field("page_no") String page,
                                               @Field("page_size") String pagerSize,
                                               @Field("deviceId") String deviceId);

    /**
     * 系统消息的上传已读
     *
     * @return
     */
    @POST("v1/activity/readAll")
    Call<BaseDataBean<ReportBean>> readDoneAll();

    /**
     * 显示未读消息
     *
     * @return
     */
    @POST("v1/activity/notReadCount")
    Observable<BaseDataBean<ReportBean>> readNotCount();


    /**
     * 查看写评论的点赞
     *
     * @param paragraphId
     * @param type
     * @return
     */

    @POST("v1/work/text/comment/like")
    @FormUrlEncoded
    Call<VideoPriseResultBean> getPriseState(@Field("workId") String paragraphId,
                                             @Field("type") int type);


    //手机号绑定
    @POST("v1/user/phone/bound")
    @FormUrlEncoded
    Observable<BaseDataBean<Object>> getMobileBind(@Field("phone") String phone,
                                                   @Field("verify_code") String verify_code,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("bound_type") String bound_type);


    // 第三方绑定
    @POST("v1/user/thirdBind")
    @FormUrlEncoded
    Observable<BaseDataBean<ThirdBindBean>> getThirdBind(@Field("thirdparty_token") String thirdparty_token,
                                                          @Field("login_type") String login_type,
                                                          @Field("nickname") String nickname,
                                                          @Field("headpic") String headpic,
                                                          @Field("open_id") String open_id);


    /**
     * 影评点赞
     *
     * @param workId
     * @param userId
     * @param commentId
     * @param type
     * @return
     */
    @POST("v1/video/text/comment/like")
    @FormUrlEncoded
    Call<BaseDataBean<String>> getCommLike(@Field("workId") String workId,
                                           @Field("userId") String userId,
                                           @Field("commentId") String commentId,
                                           @Field("type") String type);


    /**
     * 获取系统消息
     *
     * @param type：消息类型
     * @param page
     * @param page_size
     * @return
     */
    @POST("v1/notice/system")
    @FormUrlEncoded
    Observable<BaseDataBean<SystemNotificationBean>> getSystemNotification(@Field("type") String type,
                                                                           @Field("page") int page,
                                                                           @Field("page_size") int page_size);


    /**
     * 系统消息上传已读
     *
     * @param type   消息类型：1：点赞；2：评论；3：粉丝；4：系统
     * @param maxId  该消息类型的最大ID
     * @return
     */
    @POST("v1/notice/user/read")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getReadReslt(@Field("type") String type,
                                                   @Field("maxId") int maxId);

    /**
     * 获取用户点赞消息，成功返回注释上上传已读接口
     *
     * @param type      消息类型：1：点赞；2：评论；3：粉丝；4：系统
     * @param page      第几页
     * @param page_size 分页大小
     * @return
     */
    @POST("v1/notice/user")
    @FormUrlEncoded
    Observable<BaseDataBean<NotificationBean>> getUserNotification(@Field("type") String type,
                                                                   @Field("page") int page,
                                                                   @Field("page_size") int page_size);

    /**
     * Same path, fields and reply type as getUserNotification, so the two build identical requests
     * and either can be called. Which notices come back is chosen only by the type string.
     * getFansNotification, getCenterThreeNotification and getChatNotification use the same path
     * but decode into other beans, so the method chosen decides which model the reply is read
     * into, whatever type is sent. The notice endpoints page with a key named page, while most
     * list endpoints here use page_no. Paging code copied between the two groups must keep the
     * right key.
     */
    @POST("v1/notice/user")
    @FormUrlEncoded
    Observable<BaseDataBean<NotificationBean>> getPraiseNotification(@Field("type") String type,
                                                                     @Field("page") int page,
                                                                     @Field("page_size") int page_size);

    /**
     * 获取用户评论消息，成功返回再上传已读
     *
     * @param type      消息类型：1：点赞；2：评论；3：粉丝；4：系统
     * @param page      第几页
     * @param page_size 分页大小
     * @return
     */
    @POST("v1/notice/user")
    @FormUrlEncoded
    Observable<BaseDataBean<FansNotificationBean>> getFansNotification(@Field("type") String type,
                                                                       @Field("page") int page,
                                                                       @Field("page_size") int page_size);

    /**
     * 获取中间3个的消息，成功返回再上传已读
     *
     * @param type      （1/点赞，2/评论，3/关注）
     * @param page      第几页
     * @param page_size 分页大小
     * @return
     */
    @POST("v1/notice/user")
    @FormUrlEncoded
    Observable<BaseDataBean<CenterThreeNotification>> getCenterThreeNotification(@Field("type") String type,
                                                                                 @Field("page") int page,
                                                                                 @Field("page_size") int page_size);


    /**
     * 获取聊天消息，
     * @param type   消息类型（28聊天消息）
     * @param page     第几页
     * @param page_size 分页大小
     * @param source ：消息来源：1-mobile
     * @return
     */
    @POST("v1/notice/user")
    @FormUrlEncoded
    Observable<BaseDataBean<ChatBean>> getChatNotification(@Field("type") String type,
                                                           @Field("page") int page,
                                                           @Field("page_size") int page_size,
                                                           @Field("source") int source);

    /**
     * 聊天消息已读上传
     * @param type   消息类型：1：点赞；2：评论；3：粉丝；4：系统
     * @param maxId   该消息类型的最大ID
     * @param source ：消息来源：1-mobile
     * @return
     */

    @POST("v1/notice/user/read")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getChatReadReslt(@Field("type") String type,
                                                   @Field("maxId") int maxId,
                                                   @Field("source") int source);

    /**
     * 聊天室发送消息接口
     * @param contentType  消息类型contentType=1表示是文字消息（默认为1），contentType=2表示是图片消息
     * @param content    消息内容
     * @param targetId  消息目标
     * @return
     */
    @POST("v1/notice/user/message")
    @FormUrlEncoded
    Observable<BaseDataBean<Integer>> getChatSendMessage(@Field("contentType") String contentType,
                                                         @Field("content") String content,
                                                         @Field("targetId") long targetId);
}
