/*
 * Keeps one process-wide working state for a multi-section video that is being shot, edited,
 * resumed from a draft or downloaded. That state is a JoinCostarBean whose section list is the one
 * source of truth. Add, set and remove edit that list and compute each section's start and end
 * points from the summed durations of the sections before it. The path and time lists are caches
 * rebuilt from the sections on every read. Each session entry point first calls destroyVideoList,
 * then picks a videoType key and a fresh CommandManager, and either starts empty or adopts a
 * supplied bean.
 */
package com.brivinex.cosfun.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.BitmapUtils;
import com.brivinex.cosfun.utils.Command;
import com.brivinex.cosfun.utils.CommandManager;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.TimeUtils;
import com.brivinex.cosfun.utils.VideoAddCommand;
import com.brivinex.cosfun.utils.VideoDeleteCommand;
import com.brivinex.cosfun.utils.VideoOrderCommand;
import com.brivinex.cosfun.utils.VideoSetCommand;

import java.util.ArrayList;
import java.util.List;

public class VideoHelper {

    public static final String TAG = "VideoHelper";
    //是否是从本地文件截断的视屏
    public final static String VIDEO_LOCAL = "isCutVideo";
    //视屏地址的列表key
    public final static String VIDEO_PATH = "videoPath";
    public final static String VIDEO_TIME = "videoTime";

    /**
     * Evaluated once when the class loads, from the external storage root; all the path constants
     * below except the download and avatar folders are built on it.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/Cos_fun/";

    // 短视频录制生成的 mp4 存放位置
    public static final String VIDEO_SHOOT_PATH = VIDEO_STORAGE_DIR + "shoot_video/";

    // 短视频合成生成的 mp4 存放位置
    public static final String VIDEO_COMPOSED = VIDEO_STORAGE_DIR + "/composed_video/";

    // 短视频拼接生成的分段文件
    public static final String VIDEO_DIVIDE_FILE_PATH = VIDEO_STORAGE_DIR + "divide_composed.mp4";

    // 短视频生成的 gif 存放位置
    public static final String VIDEO_GIF_FILE_PATH = VIDEO_STORAGE_DIR + "composed.gif";

    // 编辑生成的 mp4 存放位置
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";

    // 裁剪生成的 mp4 存放位置
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR;

    // 转码生成的 mp4 存放位置
    public static final String TRANSCODER_PATH = VIDEO_STORAGE_DIR + "tran_scoder.mp4";

    //录制的视频保存地址
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR;


    /**
     * downVideo saves each downloaded section here, under the last path segment of its remote URL.
     */
    public static final String VIDEO_DOWN_FILE = Environment.getExternalStorageDirectory() + "/Cos_fun/down_video/";
    //头像的保存地址
    public static final String HEADER_PIC = Environment.getExternalStorageDirectory() + "/Cos_fun/header_pic/";

    /**
     * Created lazily by getIntence; every caller shares this one instance and all the fields
     * below.
     */
    private static VideoHelper INTENTCE = null;
    /**
     * Cache of section URLs. getVideoPathList clears and refills this same object on every call,
     * so a reference held by a caller changes whenever any getter runs. removeVideoInfo also
     * removes from it.
     */
    private ArrayList<String> videoPathList = new ArrayList<>();
    /**
     * Cache of section durations, rebuilt from the sections in the same way as videoPathList;
     * getVideoTimeToIndex and getVideoTimeByIndex read through it.
     */
    private ArrayList<Long> videoTimeList = new ArrayList<>();
    private CommandManager commendManger;
    private CommandManager commendFilterManger;
    /**
     * -1 means no section is selected; addVideoInfo, setVideoInfo and destroyVideoList all reset
     * it to -1.
     */
    private int currentVideoPosition = -1;
    private boolean isFanPai = false;
    private int playId = -1;
    /**
     * Key under which DBUtils saves the bean. A new shoot or download sets it to the current time
     * in milliseconds; a draft keeps its own value.
     */
    private String videoType = "-1";
    private JoinCostarBean joinCostarBean;
    private OpusBean mOpusBean;
    private PLShortVideoRecorder mShortVideoRecorder;
    private String videoAudioPath;
    /**
     * Remote URLs of the sections being downloaded, in the same order as the local paths in
     * videoPathList.
     */
    private ArrayList<String> urlPath = new ArrayList<>();
    private int viewPosition = -1;
    //下载视频后,下次添加或设置片段时需保存到数据库
    private boolean isDown = false;
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private long activityId = -1;

    private int readCount;

    private VideoHelper() {

    }

    /**
     * Double-checked creation: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two threads that both passed the first from creating two
     * instances.
     */
    public static VideoHelper getIntence() {

        if (INTENTCE == null) {
            synchronized (VideoHelper.class) {
                if (INTENTCE == null) {
                    INTENTCE = new VideoHelper();
                }
            }
        }
        return INTENTCE;
    }

    public CommandManager getCommendFilterManger() {
        return commendFilterManger;
    }

    public void setCommendFilterManger(CommandManager commendFilterManger) {
        this.commendFilterManger = commendFilterManger;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public OpusBean getmOpusBean() {
        return mOpusBean;
    }

    public void setmOpusBean(OpusBean mOpusBean) {
        this.mOpusBean = mOpusBean;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * The undo manager and the filter manager end up as the same CommandManager; destroyVideoList
     * later clears only commendManger.
     */
    public void setCommendManger(CommandManager commendManger) {
        this.commendManger = commendManger;
        setCommendFilterManger(commendManger);
    }

    public CommandManager getCommendManger() {
        return commendManger;
    }

    public int getCurrentVideoPosition() {
        return currentVideoPosition;
    }

    public void setCurrentVideoPosition(int currentVideoPosition) {
        LogUtils.e(TAG, "将当前的索引设置为" + currentVideoPosition);
        this.currentVideoPosition = currentVideoPosition;
    }


    public boolean isFanPai() {
        return isFanPai;
    }

    public void setFanPai(boolean fanPai) {
        LogUtils.e(TAG, "设置为翻拍");
        isFanPai = fanPai;
    }

    public void setmShortVideoRecorder(PLShortVideoRecorder mShortVideoRecorder) {
        this.mShortVideoRecorder = mShortVideoRecorder;
    }

    public PLShortVideoRecorder getmShortVideoRecorder() {
        return mShortVideoRecorder;
    }

    //音频地址
    public void setVideoAudioPath(String videoAudioPath) {
        this.videoAudioPath = videoAudioPath;
    }

    public String getVideoAudioPath() {
        return videoAudioPath;
    }

    /**
     * Appends, because the current section count is the first free index.
     */
    public boolean addVideoInfo(String videoPath, long videoTime) {
        return addVideoInfo(videoPath, videoTime, getVideoInfoSize());
    }

    //添加一个视屏地址,在具体位置
    public boolean addVideoInfo(String videoPath, long videoTime, int index) {
        if (joinCostarBean == null) {
            joinCostarBean = new JoinCostarBean();
            joinCostarBean.setOriginal(true);//是原创
            joinCostarBean.setModification(true);//是修改过的
            joinCostarBean.setProfileId(LogonUtils.getProFildId());//用户id
            joinCostarBean.setCreateTime(TimeUtils.getCurTimeLong());//创建时间


            LogUtils.e(TAG, "joinCostarBean为空,重新创建");
            boolean b = DBUtils.saveJoinCostarBean(videoType, joinCostarBean);
            LogUtils.e(TAG, "保存joinCostarBean到数据库" + b + " videoType ==  " + videoPath);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            joinCostarBean.setModification(true);//是修改过的
        }
        // After a download, the first add or set saves the bean once, then clears the flag so
        // later edits don't save again.
        if (isDown) {
            boolean b = DBUtils.saveJoinCostarBean(videoType, joinCostarBean);
            isDown = false;
            LogUtils.e(TAG, "保存joinCostarBean到数据库" + b + " videoType ==  " + getVideoType());
        }


        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null) {
            videoSectionBeanArrayList = new ArrayList<>();
        }
        VideoSectionBean videoSectionBean = new VideoSectionBean();
        // Builds a 300x300 thumbnail from the local file and stores it through BitmapUtils as the
        // section cover.
        videoSectionBean.setUrlCover(BitmapUtils.saveBitmap(getVideoThumbnail(videoPath)));//封面地址
        videoSectionBean.setSectionVideoUrl(videoPath);//视频地址
        videoSectionBean.setOriginalProfileId(LogonUtils.getProFildId());
        videoSectionBean.setSectionVideoSpan((int) videoTime);
        videoSectionBean.setSectionIndex(index);//位置
        videoSectionBean.setSectionStartPoint(getVideoTimeToIndex(index) == 0 ? 0 : getVideoTimeToIndex(index) + 1);//开始时间
        videoSectionBean.setSectionEndPoint((int) (getVideoTimeToIndex(index) + videoTime));//结束时间
        videoSectionBean.setCreateTime(TimeUtils.getCurTimeLong());//创建时间
        try {
            videoSectionBeanArrayList.add(index, videoSectionBean);//添加
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        joinCostarBean.setVideoSectionInfos(videoSectionBeanArrayList);
        // The selection and the remake flag are cleared after every successful edit.
        currentVideoPosition = -1;
        isFanPai = false;
        LogUtils.e(TAG, "添加了一个视频地址,索引为" + index);

        return true;
    }

    /**
     * When the bean has sections, this returns the bean's own list, so changes to it reach the
     * bean. When there are none, it returns a new empty list that is not attached to the bean.
     */
    public List<VideoSectionBean> getVideoSectionBeanList() {
        List<VideoSectionBean> videoSectionBeanList;
        if (joinCostarBean == null) {
            videoSectionBeanList = new ArrayList<>();
        } else {
            videoSectionBeanList = joinCostarBean.getVideoSectionInfos();
            if (videoSectionBeanList == null || videoSectionBeanList.size() == 0) {
                videoSectionBeanList = new ArrayList<>();
            }
        }
        return videoSectionBeanList;
    }

    //替换具体位置的视屏地址
    public boolean setVideoInfo(String videoPath, long videoTime, int index) {
        if (joinCostarBean == null) {
            return false;
        }
        if (!TextUtils.isEmpty(videoPath)) {
            joinCostarBean.setModification(true);//是修改过的
        }
        if (isDown) {
            boolean b = DBUtils.saveJoinCostarBean(videoType, joinCostarBean);
            isDown = false;
            LogUtils.e(TAG, "保存joinCostarBean到数据库" + b + " videoType ==  " + getVideoType());
        }
        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null || videoSectionBeanArrayList.size() == 0 || index >= videoSectionBeanArrayList.size()) {
            return false;
        }
        VideoSectionBean videoSectionBean = videoSectionBeanArrayList.get(index);
        videoSectionBean.setSectionVideoUrl(videoPath);//视频地址
        videoSectionBean.setUrlCover(BitmapUtils.saveBitmap(getVideoThumbnail(videoPath)));//封面地址
        videoSectionBean.setOriginalProfileId(LogonUtils.getProFildId());
        videoSectionBean.setSectionVideoSpan((int) videoTime);
        videoSectionBean.setSectionIndex(index);//位置
        videoSectionBean.setSectionStartPoint(getVideoTimeToIndex(index) == 0 ? 0 : getVideoTimeToIndex(index) + 1);//开始时间
        videoSectionBean.setSectionEndPoint((int) (getVideoTimeToIndex(index) + videoTime));//结束时间
        videoSectionBean.setCreateTime(TimeUtils.getCurTimeLong());//创建时间
        try {
            videoSectionBeanArrayList.set(index, videoSectionBean);//替换
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, videoSectionBeanArrayList.size() + "====setVideoInfo=====>" + index);
        }
        currentVideoPosition = -1;
        isFanPai = false;
        LogUtils.e(TAG, "设置了一个视频地址,索引为" + index);

        return true;
    }


    //将一个视屏地址 移除
    public boolean removeVideoInfo(int index) {
        if (joinCostarBean == null) {
            return false;
        }
        joinCostarBean.setModification(true);//是修改过的
        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null || videoSectionBeanArrayList.size() == 0 || index >= videoSectionBeanArrayList.size()) {
            return false;
        }
        try {
            videoSectionBeanArrayList.remove(index);//移除
            videoPathList.remove(index);//移除
            videoTimeList.remove(index);//移除
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, videoSectionBeanArrayList.size() + "====removeVideoInfo=====>" + index);
        }
        LogUtils.e(TAG, "移除了一个视频地址,索引为" + index);
        return true;
    }

    //获取视屏地址的全部
    public ArrayList<String> getVideoPathList() {
        if (videoPathList == null) videoPathList = new ArrayList<>();
        videoPathList.clear();
        if (joinCostarBean == null) {
            return videoPathList;
        }
        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null || videoSectionBeanArrayList.size() == 0) {
            return videoPathList;
        }
        for (int i = 0; i < videoSectionBeanArrayList.size(); i++) {
            videoPathList.add(videoSectionBeanArrayList.get(i).getSectionVideoUrl());//视频地址
        }
        LogUtils.e(TAG, "得到视屏的地址集合大小" + videoPathList.size());
        return videoPathList;
    }

    //获取视屏时间的全部
    public ArrayList<Long> getVideoTimeList() {
        if (videoTimeList == null) videoTimeList = new ArrayList<>();
        videoTimeList.clear();
        if (joinCostarBean == null) {
            return videoTimeList;
        }
        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null || videoSectionBeanArrayList.size() == 0) {
            return videoTimeList;
        }
        for (int i = 0; i < videoSectionBeanArrayList.size(); i++) {
            videoTimeList.add((long) videoSectionBeanArrayList.get(i).getSectionVideoSpan());//时间
        }
        LogUtils.e(TAG, "得到视屏的时间集合大小" + videoTimeList.size());
        return videoTimeList;
    }

    //获取对应的视屏时间
    public long getVideoTimeByIndex(int index) {
        ArrayList<Long> lists = getVideoTimeList();
        if (lists == null || lists.size() == 0 || index >= lists.size()) {
            return 0;
        }
        long time = lists.get(index);//时间
        LogUtils.e(TAG, "得到视屏的时间byIndex" + time);
        return time;
    }


    //获取从0到该位置的视屏时间
    public long getVideoTimeToIndex(int index) {
        long time = 0;
        ArrayList<Long> lists = getVideoTimeList();
        if (lists == null || lists.size() == 0) {
            return 0;
        }
        for (int i = 0; i < index; i++) {
            time += lists.get(i);
        }
        LogUtils.e(TAG, "得到视屏的总时间" + time);
        return time;
    }


    //获取对应索引的视屏地址
    public String getVideoPathByIndex(int index) {
        // Returns null rather than an empty string when there is no such section.
        ArrayList<String> lists = getVideoPathList();
        if (lists == null || lists.size() == 0 || index >= lists.size()) {
            return null;
        }
        String time = lists.get(index);//地址
        LogUtils.e(TAG, "得到视屏的地址byIndex" + time);
        return time;
    }

    //获取对视屏所有的时长
    public long getVideoListTime() {
        // Passing the list size sums every section, so spans of 3000, 2000 and 4000 give 9000.
        ArrayList<Long> lists = getVideoTimeList();
        if (lists == null || lists.size() == 0) {
            return 0;
        }
        return getVideoTimeToIndex(lists.size());
    }


    public int getVideoInfoSize() {
        int size = 0;
        if (joinCostarBean == null) {
            return size;
        }
        List<VideoSectionBean> videoSectionBeanArrayList = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeanArrayList == null || videoSectionBeanArrayList.size() == 0) {
            return size;
        }
        size = videoSectionBeanArrayList.size();
        LogUtils.e(TAG, "得到视屏片段的总数" + size);
        return size;
    }


    /**
     * Compares against the URLs currently stored in the sections, so after a download these are
     * the local paths.
     */
    public boolean isSaveVideo(String videoPath) {
        ArrayList<String> paths = getVideoPathList();
        if (paths == null || paths.size() == 0) {
            return false;
        }
        if (paths.contains(videoPath)) {
            LogUtils.e(TAG, "已经保存了视屏");
            return true;
        } else {
            LogUtils.e(TAG, "没有保存视屏,去保存视屏,");
            return false;
        }
    }

    //清楚含有的空视频
    public boolean clearEmptyVideoPath() {
        // paths is the videoPathList field itself, and removeVideoInfo removes the same entry from
        // it. After a removal the later entries shift down one place, so index-- makes the loop
        // recheck that position. Example: for ["a", "", "b"], index 1 is removed, index goes back
        // to 0 and then advances to 1, which is now "b".
        ArrayList<String> paths = getVideoPathList();

        if (paths == null || paths.size() == 0) {

            return false;
        }
        for (int index = 0; index < paths.size(); index++) {
            String path = paths.get(index);
            if (TextUtils.isEmpty(path) || path == "") {
                removeVideoInfo(index);
                index--;
                LogUtils.e(TAG, "clearEmptyVideoPath===>" + index);
            }

        }
        // The return value says whether any section is left, not whether anything was removed.
        if (paths.size() == 0) {
            LogUtils.e(TAG, "清除保存的空视频===>" + "失败");

        } else {
            LogUtils.e(TAG, "清除保存的空视频===>" + "成功");
            return true;
        }
        return false;
    }

    //保存主视频地址
    public boolean addMainVideoInfo(String url) {
        if (joinCostarBean == null) {
            LogUtils.e(TAG, "保存主视频===>" + "失败");
            return false;
        }
        joinCostarBean.setModification(true);//是修改过的
        joinCostarBean.setCreateTime(TimeUtils.getCurTimeLong());//创建时间
        joinCostarBean.setVideoUrl(url);//保存主视频地址
        joinCostarBean.setVideoSectionCount(getVideoInfoSize());//保存视屏段数
        joinCostarBean.setVideoSpan((int) getVideoListTime());//保存总时长
        LogUtils.e(TAG, "保存主视频===>" + "成功");
        List<VideoSectionBean> VideoSectionBeanList = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < VideoSectionBeanList.size(); i++) {
            VideoSectionBean videoSectionBean = VideoSectionBeanList.get(i);
            videoSectionBean.setSectionVideoSpan((int) getIntence().getVideoTimeByIndex(i));
            if (i == 0) {
                videoSectionBean.setSectionStartPoint(0);
            } else {
                videoSectionBean.setSectionStartPoint(VideoSectionBeanList.get(i - 1).getSectionEndPoint() + 1);
            }

            videoSectionBean.setSectionEndPoint((int) (videoSectionBean.getSectionStartPoint() + videoSectionBean.getSectionVideoSpan()));
            videoSectionBean.setSectionVideoUrl(getIntence().getVideoPathByIndex(i));//视频地址
            // The index is written one-based here, whereas addVideoInfo and setVideoInfo store the
            // zero-based list position.
            videoSectionBean.setSectionIndex(i + 1);

            // A section with no original author takes the bean owner's profile id; the else branch
            // writes the existing value back unchanged.
            if (videoSectionBean.getOriginalProfileId() == 0) {
                videoSectionBean.setOriginalProfileId(joinCostarBean.getProfileId());
            } else {
                videoSectionBean.setOriginalProfileId(videoSectionBean.getOriginalProfileId());
            }
        }
        return true;
    }

    public JoinCostarBean getJoinCostarBean() {

        return joinCostarBean == null ? null : joinCostarBean;
    }


    //获取视频文件截图
    public Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        if (bitmap != null) {
            LogUtils.e(TAG, "getVideoThumbnail" + bitmap.getHeight());
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    //获取视频文件截图
    public Bitmap getVideoThumbnail(int height, int width, String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    //销毁视频集合
    public void destroyVideoList() {
        if (videoPathList != null) {
            videoPathList.clear();
            videoPathList = null;
        }
        if (videoTimeList != null) {
            videoTimeList.clear();
            videoTimeList = null;
        }
        if (joinCostarBean != null) joinCostarBean = null;
        isFanPai = false;
        currentVideoPosition = -1;
        viewPosition = -1;
        LogUtils.e(TAG, "销毁视屏集合");
        commendManger = null;
    }

    //开始视频拍摄
    public void starVideoShoot(Activity context) {
        destroyVideoList();
        playId = -1;
        setVideoType(String.valueOf(System.currentTimeMillis()));
        setCommendManger(new CommandManager());
        context.startActivity(new Intent(context, CostarActivity.class));
        context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
    }


    //开始视频拍摄    进行该id的表演
    public void starVideoShootToPlay(Activity context, int playId) {
        destroyVideoList();

        setPlayId(playId);
        setVideoType(String.valueOf(System.currentTimeMillis()));
        setCommendManger(new CommandManager());
        context.startActivity(new Intent(context, CostarActivity.class));
        context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
    }

    //下载
    public void downVideo(Context context, JoinCostarBean joinCostarBean, final OnVideoHelperDowmVideoListener onVideoHelperDowmVideoListener) {
        destroyVideoList();
        isDown = true;
        this.joinCostarBean = joinCostarBean;
        if (onVideoHelperDowmVideoListener != null) onVideoHelperDowmVideoListener.onStartDown();
        LogUtils.e(TAG, "开始下载:1");
        setVideoType(String.valueOf(System.currentTimeMillis()));
        setCommendManger(new CommandManager());
        String videoPath;
        urlPath = new ArrayList<>();
        videoPathList = new ArrayList<>();

        List<VideoSectionBean> videoSectionBeanList = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < videoSectionBeanList.size(); i++) {
            VideoSectionBean videoSectionBean = videoSectionBeanList.get(i);

            videoPath = videoSectionBean.getSectionVideoUrl();
            urlPath.add(videoPath);//下载地址
            videoPathList.add(VIDEO_DOWN_FILE + splitVideoName(videoPath));//保存视屏的地址
            LogUtils.e(TAG, "处理好第" + i + "条视屏地址urlPath" + urlPath.size() + "videoPathList" + videoPathList.size());
        }
        final List<VideoSectionBean> videoSectionBeans = joinCostarBean.getVideoSectionInfos();
        if (videoSectionBeans != null || videoSectionBeans.size() > 0) {
            for (int i = 0; i < videoSectionBeans.size(); i++) {
                videoSectionBeans.get(i).setSectionVideoUrl(videoPathList.get(i));
                LogUtils.e(TAG, "赋值好第" + i + "条视屏地址videoPathList" + videoPathList.get(i));
            }
            LogUtils.e(TAG, "开始下载");
        }

        LogUtils.e(TAG, "开始下载:2");
        // A copy is needed because any later getVideoPathList call clears and refills
        // videoPathList in place, and the cover thread reads these paths after the download.
        final ArrayList<String> coverPathList = new ArrayList<>(videoPathList);

        FileDownUtils.getIntance().startMoreDown(context, urlPath, videoPathList, new FileDownUtils.DownloadCallBack() {
            @Override
            public void onCompleted(String path) {
                LogUtils.e(TAG, "开始下载onComplete");
                if (onVideoHelperDowmVideoListener != null) {
                    onVideoHelperDowmVideoListener.onComplete();
                    // Covers are built on a background thread only when a listener is present.
                    // onComplete is called first, so the listener can see sections that do not yet
                    // have a cover.
                    if (videoSectionBeans != null || videoSectionBeans.size() > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < videoSectionBeans.size(); i++) {
                                    videoSectionBeans.get(i).setUrlCover(BitmapUtils.saveBitmap(getVideoThumbnail(coverPathList.get(i))));
                                    LogUtils.e(TAG, "赋值好第" + i + "条视屏地址的bitMap" + coverPathList.get(i));
                                }
                            }
                        }

                        ).start();
                    }

                }
            }

            @Override
            public void onProgress(int progress, int speed) {

            }

            @Override
            public void onNumProgress(int progress, int downNum, int totalNum, int speed) {
                LogUtils.e(TAG, progress + "开始 下载progress");
                if (onVideoHelperDowmVideoListener != null) {
                    onVideoHelperDowmVideoListener.onPregress(progress);
                }

            }

            @Override
            public void onFail(String error) {
                if (onVideoHelperDowmVideoListener != null) {
                    // The listener gets a fixed message, not the error text from FileDownUtils.
                    onVideoHelperDowmVideoListener.onFail("下载出错!");
                }
            }
        });
    }

    /**
     * Takes the text after the last slash, so "a/b/c.mp4" gives "c.mp4". split drops trailing
     * empty strings, so "a/b/" gives "b". A URL made only of slashes splits to an empty array and
     * is returned whole.
     */
    public String splitVideoName(String url) {
        String[] temp = url.split("/");
        String videoName;
        if (temp.length != 0) {
            videoName = temp[temp.length - 1];
        } else {
            videoName = url;
        }
        return videoName;
    }

    //将草稿的joinCostarBean传递过来处理
    public void startShootFormDraft(JoinCostarBean joinCostarBean) {
        destroyVideoList();
        this.joinCostarBean = joinCostarBean;
        setVideoType(joinCostarBean.getVideoType());
        VideoHelper.getIntence().setCommendManger(new CommandManager());
    }


    //获取操作的视频地址下标
    public int getOperationPosition(int type, Activity context, Command dataCommand) {
        String operation = "";
        if (type == 1) operation = "撤销";
        else if (type == 2) operation = "恢复";
        int index = 0;
        String commandName = dataCommand.getCommandName();
        if (TextUtils.equals(commandName, "VideoAddCommand")) {
            AppUtils.showHintDialogToast(context, operation + "添加片段");
            index = ((VideoAddCommand) dataCommand).index;
        } else if (TextUtils.equals(commandName, "VideoDeleteCommand")) {
            AppUtils.showHintDialogToast(context, operation + "删除片段");
            index = ((VideoDeleteCommand) dataCommand).index;
        } else if (TextUtils.equals(commandName, "VideoSetCommand")) {
            index = ((VideoSetCommand) dataCommand).index;

        } else if (TextUtils.equals(commandName, "VideoOrderCommand")) {
            index = ((VideoOrderCommand) dataCommand).formIndex;
        }

        LogUtils.e(TAG, "command索引" + index);
        return index;

    }

    //判断是否是滤镜操作
    public boolean getOperationFilter(int type, Activity context, Command dataCommand) {
        String operation = "";
        if (type == 1) operation = "撤销";
        else if (type == 2) operation = "恢复";
        if (TextUtils.equals(dataCommand.getCommandName(), "VideoFilterCommand")) {
            AppUtils.showHintDialogToast(context, operation + "滤镜");
            return true;
        } else {
            return false;
        }


    }

    /**
     * The callbacks downVideo uses: onStartDown is called before any download, onPregress gets the
     * overall progress from onNumProgress, and onFail gets a fixed message.
     */
    public interface OnVideoHelperDowmVideoListener {
        void onPregress(int progress);

        void onComplete();

        void onStartDown();

        void onFail(String msg);

    }

    /**
     * Stores the count only; nothing in this class uses it.
     */
    public void setNotRead(int readCount) {
        this.readCount = readCount;
    }

    public int getNotRead() {
        return readCount;
    }
}
