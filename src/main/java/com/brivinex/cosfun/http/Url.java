/*
 * Central table of string constants for the app's HTTP layer. It holds two base addresses, a share
 * base address, and many relative endpoint paths grouped by feature: login and binding, user
 * profile, videos and comments, notices, blacklist, paragraph posts, follow lists, delivery
 * addresses and activities. Most paths start with "v1/", but VIDEO_INFO, OPUS_GRADE and VIDEOINFO
 * do not. All endpoint paths are relative, not full addresses. SHARE_URL and ACTIVITY_URL are full
 * addresses ending in "?id=", so a page link is built by appending an id to them.
 */
package com.brivinex.cosfun.http;

/**
 * Holds only static final String fields initialised with literals, so each is a compile-time
 * constant that Java inlines into the code that references it; changing a value needs the using
 * classes rebuilt too. Several names share one path: COMM_LIST and VIDEO_COMMENT, OPUS_COMM and
 * VIDEO_MYCOMMENT, COMM_ADD_LIKE and COMMENT_LIKE, PLAY_DETAILS_COMMONT_LIST and USER_COMMENT, and
 * PLAY_COMMENT_ADD and USER_MYCOMMENT. Editing one of a pair leaves its twin unchanged.
 */
public class Url {
  //测试服务
  public static final String BASE_URL_DEBUG="http://api_dev.vendor.example/rest/";
  //正式服务
  public static final String BASE_URL="http://api.vendor.example";
  //分享
  public static final String BASE_SHARE_URL="http://web.vendor.example/share/";
  //获取验证码
  public static final String VERIFY_CODE="verify/verifycode";

  //游客登录
  public static final String LOGIN = "v1/user/quickreg";

  //游客第三方登录
  public static final String LOGON_QQ = "v1/user/third/quickreg";
  //绑定手机号
  public static final String MOBILE_BIND = "v1/user/phone/bound";
  //绑定第三方用户
  public static final String THIRD_BIND = "v1/user/thirdBind";
  //第三方解绑
  public static final String THIRD_UN_BIND = "v1/thirdParty/untie";
  //退出
  public static final String LOGON_OUT = "v1/user/loginout";
  //反馈
  public static final String FEED_BACK = "v1/feedback/";
  //上传举报
  public static final String UPLOAD_REPORT = "v1/tipoff/pushTipOff";
  //个人信息
  public static final String PERSON_INFO = "v1/user/info";
  //个人作品
  public static final String PERSON_WORK = "v1/user/video";
  //个人稀谱
  public static final String PERSON_PARAGRAPH = "v1/user/paragraph";
  //标签
  public static final String LABEL = "v1/user/userTag";
  //关注列表
  public static final String FOLLOW_LIST = "v1/work/follow/list";
  //订阅
  public static final String FOLLOW_ADD = "v1/work/follow/add";
  //评论列表
  public static final String COMM_LIST = "v1/video/text/comment/list";
  //评论点赞
  public static final String COMM_ADD_LIKE = "v1/video/text/comment/like";
  //上传视频外层地址
  public static final String PUBLISH_VIDEO = "v1/video/release";
  //获取七牛签名
  public static final String SIGNA_TURE = "v1/qiniu/getSignature";
  //登录上传推送信息
  public static final String LOGIN_AND_REPORT = "v1/push/upload";

  //作品列表
  public static final String HOME_OPUS="v1/application/init";
  //关注作品列表
  public static final String HOME_FOLLOW_OPUS = "v1/user/video/follow/list";
  //视频信息
  public static final String VIDEO_INFO = "video/videoInfo";
  //作品删除
  public static final String OPUS_DEL = "v1/video/delete";
  //作品评论
  public static final String OPUS_COMM = "v1/video/text/comment/add";
  //作品点赞
  public static final String VIDEO_PRISE = "v1/work/text/comment/like";
  //作品评论和点赞列表
  public static final String VIDEO_COMMENT = "v1/video/text/comment/list";
  //作品评论
  public static final String VIDEO_MYCOMMENT = "v1/video/text/comment/add";
  //作品喜欢点赞
  public static final String WORK_LIKE = "v1/video/like";
  //音频列表
  public static final String VIDEO_MUSIC_LIST = "v1/music/list";
  //视频转发
  public static final String VIDEO_TRANSPONE = "v1/video/videoTranspond";
  //作品评分
  public static final String OPUS_GRADE = "video/view/grade";


  //消息模块
  //系统通知
  public static final String SYSTEM_NOTIFICATION = "v1/notice/system";
  //与我相关
  public static final String USER_NOTIFICATION = "v1/notice/user";
  //设置已读
  public static final String USER_READ = "v1/notice/user/read";
  //系统消息未读数
  public static final String NOTREAD = "v1/activity/notReadCount";
  //举报消息
  public static final String MESSAGE_REPORT = "v1/tipoff/getTipOffMsg";
  //查询帐号是否在黑名单中
  public static final String READ_PULL_BLACK_STATE = "v1/userFollowRelationController/pullBlackStatus";
  //拉黑
  public static final String PULL_BLACK = "v1/userFollowRelationController/pullBlack";
  //取消拉黑
  public static final String CANCEL_PULL_BLACK = "v1/userFollowRelationController/cancelPullBlack";
  /**稀谱模块**/
  //稀谱与视频关系
  public static final String XUPU_VIDEOLIST = "v1/paragraphInfoController/videoByParagraph";
  //点赞列表
  public static final String PLAY_LIKE_LIST = "v1/paragraphInfoController/likeParagraphs";
  //新增稀谱
  public static final String PLAY_ADD = "v1/paragraphInfoController/add";
  //稀谱列表
  public static final String PLAY_LIST = "v1/paragraphInfoController/list";
  //稀谱评论添加
  public static final String PLAY_COMMENT_ADD = "v1/paragraphCommentController/add";
  //删除稀谱
  public static final String PLAY_DEL = "v1/paragraphInfoController/del";
  //删除评论
  public static final String DELETE_COMMENT = "v1/paragraphCommentController/del";
  //我的稀谱
  public static final String PLAY_LIST_BYUSER = "v1/paragraphInfoController/paragraphByUser";
  //视频评论列表
  public static final String AWKWARD_LIST = "v1/video/comment/list";
  //点赞或取消点赞
  public static final String PRAISE_OR_NOT = "v1/paragraphPraiseController/praiseOrNot";
  //不喜欢添加
  public static final String NO_LIKE_PLAY_ADD = "v1/paragraphInfoController/addNotLikeByUser";
  //关注
  public static final String FOLLOW_PERSON = "v1/userFollowRelationController/follow";
  //取消关注
  public static final String NO_FOLLOW = "v1/userFollowRelationController/cancelFollow";
  //详情
  public static final String PLAY_DETAILS = "v1/paragraphInfoController/paragraphInfo";
  //详情评论列表
  public static final String PLAY_DETAILS_COMMONT_LIST = "v1/paragraphCommentController/list";
  //晒奖品分享
  public static final String SHARE_URL ="http://webtest.vendor.example/shaijiangpin?id=";

  //活动详情
  public static final String ACTIVITY_URL ="http://webtest.vendor.example/activedetail?id=";
  //用户评论
  public static final String USER_COMMENT = "v1/paragraphCommentController/list";
  //用户评论发出
  public static final String USER_MYCOMMENT = "v1/paragraphCommentController/add";
  //稀谱转发
  public static final String XI_PU_TRANSPONE = "v1/paragraphForwardController/add";
  //稀谱浏览时间
  public static final String XI_PU_TIMESTATISITC = "v1/paragraphBrowseController/timeStatisitc";
  //视频资料
  public static final String COSTAR_VIDEO_INFO = "v1/video/info";
  //评论删除
  public static final String COMMENT_DEL = "v1/video/text/comment/del";
  //评论点赞
  public static final String COMMENT_LIKE = "v1/video/text/comment/like";
  //我的关注
  public static final String ATTENT_LIST = "v1/userFollowRelationController/followList";
  //我的粉丝
  public static final String FAN_LIST = "v1/userFollowRelationController/fanList";

  //获取收货地址
  public static final String GETRECEICEADDRESS = "v1/user/getReceiceAddress";
  //收货信息保存
  public static final String SAVEORUPDATERECEICEADDRESS = "v1/user/saveOrUpdateReceiceAddress";
  //不感兴趣
  public static final String LOSEINTEREST = "v1/video/loseInterest";
  //消息发送
  public static final String SEND_MESSAGE = "v1/notice/user/message";

  /**
   * 账号管理
   */
  public static final String ACCOUNT_MANAGEMENT = "v1/user/accountManagement";
  //获取活动列表
  public static final String ACTIVITYLIST = "v1/activity/activityList";
  //检查用户是否绑定手机
  public static final String CHECKPHONE = "v1/activity/checkUserBandMobile";
  //活动视频列表
  public static final String VIDEOLIST = "v1/activity/videoList";
  //视频参与活动
  public static final String VIDEOINFO = "video/videoJoin";
  //活动已读
  public static final String ACTIVITYREAD = "v1/activity/activityRead";
  //活动全部已读
  public static final String READALL = "v1/activity/readAll";
  //晒奖品
  public static final String SUNAWARD = "v1/activity/addBaskPrize";
  //推荐列表
  public static final String RECOMMEND_LIST="v1/userFollowRelationController/user_recommendation_list";
}
