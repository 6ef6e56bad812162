/*
 * Keeps the working state of a multi-section video shoot in one lazily created shared instance.
 * That state is the recorder, a command manager, a JoinCostarBean whose section list holds each
 * section's url, span and start and end points, and the parallel pahtList and videoTimeList used
 * by the position-based methods. setJoinCostarBean, addVideoPath, setVideoPath, addVideoTimeList
 * and removeVideo keep pahtList, videoTimeList and the sections in step by index. The VideoInfo
 * methods read and write only the section list and derive times from each section's span.
 * starVideoShoot and starVideoShootToPlay clear the previous shoot before opening CostarActivity,
 * and static helpers create the storage folders and count type values kept in two in-memory maps.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;

import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.ui.costar.CostarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All shoot state lives in instance fields and the constructor is private, so callers share one
 * shoot only by going through getIntance.
 */
public class VideoUtils {
    /**
     * Assigned in the static block below. setJoinCostarBean prefixes it to each local file name,
     * and initSdPath creates it.
     */
    public static final String VIDEO_DOWN_FILE;
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/Cos_fun/";
    public static final String VIDEO_MUSIC = VIDEO_STORAGE_DIR + "/music/";
    public static final String VIDEO_DIVIDE_FILE_PATH = VIDEO_STORAGE_DIR + "divide_composed.mp4";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR;
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    public static final String TRANSCODER_PATH = VIDEO_STORAGE_DIR + "tran_scoder.mp4";
    public static final String VIDEO_PATH = "videoPath";
    public static final String VIDEO_TIME = "videoTime";
    private static VideoUtils INSTANCE = null;
    /**
     * These two are mutable statics that initSdPath reads at call time, so a changed value takes
     * effect on its next call.
     */
    public static String videoSavePath = VIDEO_STORAGE_DIR + "download/";
    public static String photoSavePathCache = Environment.getExternalStorageDirectory() + "/cache/";
    /**
     * Keyed by id with a type string. A repeated id replaces the earlier type, so each id counts
     * at most once in the count methods.
     */
    private static Map<String, String> opuslikeMap = new HashMap();
    private static Map<String, String> userguanzhuMap = new HashMap();
    public static Map<String, String> video_grade = new HashMap();
    /**
     * Full path of each section by position, kept index-aligned with videoTimeList and the bean's
     * section list by the position-based methods.
     */
    private ArrayList<String> pahtList;
    private CommandManager commendManger;
    private JoinCostarBean joinCostarBean;
    /**
     * Duration of each section by position. getHaveTime and getHaveUseTime sum it to place and
     * total the sections.
     */
    private ArrayList<Long> videoTimeList;
    private VideoSectionBean videoSectionBean;
    private ArrayList<VideoSectionBean> videoSectionBeanList;

    public static final int VIDEO_CODE_10000 = 10000;

    private PLShortVideoRecorder mShortVideoRecorder = null;
    private int cuttent = -1;
    public static final String VIDEO_MODE_SHOOT = "mode_video_shoot";

    /**
     * Creates each of the three folders, with any missing parents, only when it does not exist
     * yet. An exception at any step ends the method without logging.
     */
    public static void initSdPath() {
        try {
            File fileSave = new File(videoSavePath);
            if (!fileSave.exists()) {
                fileSave.mkdirs();
            }
            File file = new File(VIDEO_DOWN_FILE);
            if (!file.exists()) {
                file.mkdirs();
            }
            File filecache = new File(photoSavePathCache);
            if (!filecache.exists()) {
                filecache.mkdirs();
            }
        } catch (Exception e) {
        }
    }

    static {
        VIDEO_DOWN_FILE = Environment.getExternalStorageDirectory() + "/Cos_fun/down_video/";
    }

    private VideoUtils() {
    }

    private boolean isFanPai = false;
    private boolean isResPai;
    private List<VideoSectionBean> videoSectionInfos1;

    public boolean isResPai() {
        return isResPai;
    }

    public void setResPai(boolean resPai) {
        isResPai = resPai;
    }

    /**
     * Starts at -1 and is set to the current time in milliseconds by both shoot-starting methods.
     */
    public long getVideoType() {
        return videoType;
    }

    public void setVideoType(long videoType) {
        this.videoType = videoType;
    }

    public boolean getIsFanPai() {
        return isFanPai;
    }

    /**
     * Writes isFanPai, which getIsFanPai reads.
     */
    public void setFanOan(boolean isFanPai) {
        this.isFanPai = isFanPai;
    }

    public void setVideoAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getVideoAudioPath() {
        return audioPath;
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static VideoUtils getIntance() {
        if (INSTANCE == null) {
            synchronized (VideoUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoUtils();
                }
            }
        }
        return INSTANCE;
    }

    public void setmShortVideoRecorder(PLShortVideoRecorder recorder) {
        mShortVideoRecorder = recorder;
    }

    public PLShortVideoRecorder getmShortVideoRecorder() {
        return mShortVideoRecorder;
    }

    /**
     * Returns the text after the last slash: "/a/b/c.mp4" gives "c.mp4". Because split drops
     * trailing empty strings, "a/b/" gives "b". A path made only of slashes splits to an empty
     * array, so the path itself is returned.
     */
    public String splitVideoName(String path) {
        String[] sp = path.split("/");
        path = sp.length != 0 ? sp[sp.length - 1] : path;
        return path;
    }

    /**
     * Builds a new list of file names in the same order. The local variable shadows the pahtList
     * field, so the field is left unchanged.
     */
    public ArrayList<String> getSavePahtList(ArrayList<String> list) {
        ArrayList<String> pahtList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pahtList.add(splitVideoName(list.get(i)));
        }
        return pahtList;
    }

    public void setCommendManger(CommandManager commendManger) {
        this.commendManger = commendManger;
    }

    public CommandManager getCommendManger() {
        return this.commendManger;
    }

    /**
     * Replaces the path at an existing position and rewrites the matching section's profile id,
     * span, start, end, flag and url. Nothing happens unless pahtList and joinCostarBean exist and
     * the position is below pahtList's size. A section list shorter than pahtList makes the get
     * throw, which is only logged.
     */
    public void setVideoPath(int currentPostion, String path, long timeSize) {
        try {
            if (pahtList != null && joinCostarBean != null && currentPostion < pahtList.size()) {
                pahtList.set(currentPostion, path);
                VideoSectionBean sectionBean = joinCostarBean.getVideoSectionInfos().get(currentPostion);
                sectionBean.setOriginalProfileId(joinCostarBean.getProfileId());
                sectionBean.setSectionVideoSpan((int) timeSize);
                // The start is the summed time of the sections before this one, so it excludes
                // this section's own entry in videoTimeList. Example: times 3000 and 5000 with
                // currentPostion 0 give a start of 0.
                sectionBean.setSectionStartPoint(getHaveTime(currentPostion));
                // The end is the start plus the span, cast to int: a start of 3000 and a timeSize
                // of 5000 give 8000.
                sectionBean.setSectionEndPoint((int) (sectionBean.getSectionStartPoint() + timeSize));
                sectionBean.setFanPan(true);
                sectionBean.setSectionVideoUrl(path);
                LogUtils.i("setVideoTimeList" + "setVideoPath" + currentPostion + "=====" + pahtList.size());
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Inserts a path and an empty section at the position, shifting later entries right, and
     * creates the bean and pahtList on first use. It leaves videoTimeList alone, so the same
     * position must also go to addVideoTimeList, because getHaveTime and removeVideo assume the
     * three lists stay aligned.
     */
    public void addVideoPath(int currentPostion, String path, long timeSize) {
        try {
            if (joinCostarBean == null) {
                joinCostarBean = new JoinCostarBean();
                joinCostarBean.setParentVideoId(0);
                videoSectionBeanList = new ArrayList<>();
                joinCostarBean.setVideoSectionInfos(videoSectionBeanList);
                joinCostarBean.setFanPan(true);
            }
            if (pahtList == null) {
                pahtList = new ArrayList<>();
            }
            pahtList.add(currentPostion, path);
            VideoSectionBean sectionBean = new VideoSectionBean();
            // The index is set only here. A later insert before this section shifts its list
            // position without updating this value.
            sectionBean.setSectionIndex(currentPostion);
            joinCostarBean.getVideoSectionInfos().add(currentPostion, sectionBean);
            LogUtils.i("setVideoTimeList" + "setVideoPath" + currentPostion + "=====" + pahtList.size());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns the live list, so a caller's edits change the stored paths. When no list exists, the
     * fresh empty list returned is not kept.
     */
    public ArrayList<String> getVideoPathList() {
        try {
            if (pahtList == null) {
                return new ArrayList<>();
            } else {
                LogUtils.i("setVideoTimeList" + "getVideoPathList" + "=====" + pahtList.size());
            }
            return pahtList;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * A null list or an out-of-range position gives an empty string, the latter after logging.
     */
    public String getVideoPath(int currentPostion) {
        try {
            return pahtList == null ? "" : pahtList.get(currentPostion);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "";
        }
    }

    public void destroyVideoList() {
        // joinCostarBean and commendManger are cleared even when both lists are already null, as
        // after a shoot built through addVideoInfo.
        if (pahtList != null || videoTimeList != null) {
            if (pahtList != null) {
                pahtList.clear();
                pahtList = null;
            }
            if (videoTimeList != null) {
                videoTimeList.clear();
                videoTimeList = null;
            }
        }
        if (joinCostarBean != null) {
            joinCostarBean = null;
        }
        commendManger = null;
    }

    /**
     * Inserts a duration and shifts later ones right. A position outside 0 to size throws, and the
     * exception is logged and ignored.
     */
    public void addVideoTimeList(int currentPostion, long timeSize) {
        try {
            if (videoTimeList == null) {
                videoTimeList = new ArrayList<>();
            }
            videoTimeList.add(currentPostion, timeSize);
            LogUtils.i("setVideoTimeList" + "setVideoTimeList" + currentPostion + "=====" + videoTimeList.size());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Reused buffers: getVideoInfoTimeList and getVideoInfoPathList clear and refill them on every
     * call, so a list returned earlier changes on the next call.
     */
    private ArrayList<Long> videoInfoTimeList = new ArrayList<>();
    private ArrayList<String> videoInfoPathList = new ArrayList<>();

    /**
     * Replaces an existing entry only. On a freshly created empty list, set throws, which is
     * logged, so positions must first be added.
     */
    public void setVideoTimeList(int currentPostion, long timeSize) {
        try {
            if (videoTimeList == null) {
                videoTimeList = new ArrayList<>();
            }
            videoTimeList.set(currentPostion, timeSize);
            LogUtils.i("setVideoTimeList" + "setVideoTimeList" + currentPostion + "=====" + videoTimeList.size());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns the live list when it exists, not a copy.
     */
    public ArrayList<Long> getVideoTimeList() {
        try {
            return videoTimeList == null ? new ArrayList<>() : videoTimeList;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Removes the section, path and duration at one position, in that order, guarded only by
     * pahtList. If a later removal throws, the earlier ones stay done. Start and end points of the
     * sections that follow are not recomputed.
     */
    public void removeVideo(int currentPostion) {
        try {
            if (pahtList != null && pahtList.size() != 0 && currentPostion < pahtList.size()) {
                joinCostarBean.getVideoSectionInfos().remove(currentPostion);
                pahtList.remove(currentPostion);
                videoTimeList.remove(currentPostion);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public long getVideoTime(int currentPostion) {
        try {
            return videoTimeList == null ? 0L : videoTimeList.get(currentPostion).longValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 0L;
        }
    }

    public void setCurremtPosition(int cuttent) {
        this.cuttent = cuttent;
    }

    public int getCuttentPosition() {
        return cuttent;
    }

    /**
     * Total of all durations: entries 3000 and 5000 give 8000.
     */
    public long getHaveUseTime() {
        try {
            long timeSize;
            if (videoTimeList == null) {
                timeSize = 0;
            } else {
                timeSize = 0;
                for (int i = 0; i < videoTimeList.size(); i++) {
                    timeSize += videoTimeList.get(i).longValue();
                }
            }
            return timeSize;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 0;
        }
    }

    /**
     * Sums the durations before location, which is a section's start: entries 3000, 5000 and 2000
     * with location 2 give 8000. A location above the list size throws inside the loop and returns
     * 0, not a partial sum.
     */
    public long getHaveTime(int location) {
        try {
            long timeSize;
            if (videoTimeList == null) {
                timeSize = 0;
            } else {
                timeSize = 0;
                for (int i = 0; i < location; i++) {
                    timeSize += videoTimeList.get(i).longValue();
                }
            }
            return timeSize;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 0;
        }
    }

    /**
     * Scales the extracted frame to a 300 by 300 thumbnail. Returns null when no frame could be
     * made.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
        if (bitmap != null) {
            return ThumbnailUtils.extractThumbnail(bitmap, 300, 300, 2);
        }
        return null;
    }

    /**
     * Loads a shoot from a bean by rebuilding pahtList and videoTimeList from scratch, one entry
     * per section, each path being VIDEO_DOWN_FILE plus the local name at the same index.
     * localList needs at least as many entries as there are sections, or the loop throws partway
     * with the lists partly built. Spans 4000 and 6000 give section 1 a start of 4000 and an end
     * of 10000.
     */
    public void setJoinCostarBean(JoinCostarBean joinCostarBean, ArrayList<String> localList) {
        this.joinCostarBean = joinCostarBean;
        this.localList = localList;
        pahtList = new ArrayList<>();
        videoTimeList = new ArrayList<>();
        List<VideoSectionBean> videoSectionyList = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < videoSectionyList.size(); i++) {
            String downNamePath = VIDEO_DOWN_FILE + localList.get(i);
            pahtList.add(downNamePath);
            videoTimeList.add(Long.valueOf(videoSectionyList.get(i).getSectionVideoSpan()));
            // setVideoPath reads joinCostarBean's section at i and overwrites its start, end, span
            // and url, so the incoming bean is changed in place. At that point videoTimeList holds
            // entries 0 through i, and getHaveTime(i) sums those before i.
            setVideoPath(i, downNamePath, videoSectionyList.get(i).getSectionVideoSpan());
            // Rewrites the entry just added with the same span, so the stored value is unchanged.
            setVideoTimeList(i, videoSectionyList.get(i).getSectionVideoSpan());
        }
    }

    private ArrayList<String> localList = new ArrayList<>();

    public JoinCostarBean getJoinCostarBean() {
        return joinCostarBean;
    }

    /**
     * Appends after the last section, using the current section count as the index.
     */
    public void addVideoInfo(String path, long time) {
        addVideoInfo(getVideoInfoSize(), path, time);
    }

    /**
     * Inserts a new section at index, starting where the sections before it end, and creates the
     * bean on first use. Spans 3000 and 5000 with index 2 and time 4000 give a start of 8000 and
     * an end of 12000. It touches neither pahtList nor videoTimeList, and sections after a middle
     * insert keep their old points.
     */
    public void addVideoInfo(int index, String path, long time) {
        if (joinCostarBean == null) {
            joinCostarBean = new JoinCostarBean();
            joinCostarBean.setParentVideoId(0);
            videoSectionBeanList = new ArrayList<>();
            joinCostarBean.setVideoSectionInfos(videoSectionBeanList);
        }
        joinCostarBean.setFanPan(true);
        // videoSectionBean is a field used as a working variable by addVideoInfo and setVideoInfo.
        // After either call it holds the last section touched.
        videoSectionBean = new VideoSectionBean();
        videoSectionBean.setSectionIndex(index);
        videoSectionBean.setSectionStartPoint(getVideoInfoTime(index));
        videoSectionBean.setSectionEndPoint((int) (videoSectionBean.getSectionStartPoint() + time));
        videoSectionBean.setSectionVideoSpan((int) time);
        videoSectionBean.setOriginalProfileId(joinCostarBean.getProfileId());
        videoSectionBean.setFanPan(true);
        videoSectionBean.setSectionVideoUrl(path);
        joinCostarBean.getVideoSectionInfos().add(index, videoSectionBean);
        LogUtils.i("videoUtils" + "+ addVideoInfo" + index + "=====" + joinCostarBean.getVideoSectionInfos().size());
    }

    /**
     * Replaces url and span at index, keeps that section's start, recomputes its end, then
     * re-places every later section. Spans 3000, 5000 and 2000 with index 0 set to 4000 give
     * section 1 the range 4000 to 9000 and section 2 the range 9000 to 11000. An index outside the
     * list does nothing.
     */
    public void setVideoInfo(int index, String path, long time) {
        if (joinCostarBean != null && joinCostarBean.getVideoSectionInfos().size() > 0 && index < joinCostarBean.getVideoSectionInfos().size()) {
            joinCostarBean.setFanPan(true);
            videoSectionBean = joinCostarBean.getVideoSectionInfos().get(index);
            videoSectionBean.setSectionVideoUrl(path);
            videoSectionBean.setFanPan(true);
            videoSectionBean.setSectionEndPoint((int) (videoSectionBean.getSectionStartPoint() + time));
            videoSectionBean.setSectionVideoSpan((int) time);
            LogUtils.i("videoUtils" + "+ setVideoInfo" + "index======" + index + videoSectionBean.getSectionStartPoint() + "======" + videoSectionBean.getSectionEndPoint());
            // shift the start and end points of the following sections
            for (int i = index + 1; i < getVideoInfoSize(); i++) {
                videoSectionBean = joinCostarBean.getVideoSectionInfos().get(i);
                // Each start comes from getVideoInfoTime, which rescans spans from section 0, so
                // spans already updated before i are included.
                videoSectionBean.setSectionStartPoint(getVideoInfoTime(i));
                videoSectionBean.setSectionEndPoint((int) (videoSectionBean.getSectionStartPoint() + videoSectionBean.getSectionVideoSpan()));
                LogUtils.i("videoUtils" + "+ setVideoInfo" + "index======" + i + videoSectionBean.getSectionStartPoint() + "======" + videoSectionBean.getSectionEndPoint());
            }
        }
    }

    /**
     * Sum of the spans of all sections, which is where a newly appended section would start.
     */
    public long getVideoInfoTime() {
        return getVideoInfoTime(getVideoInfoSize());
    }

    /**
     * Sum of the first size spans, and 0 when size is 0 or no bean exists. Unlike getHaveTime, a
     * size above the section count throws to the caller.
     */
    public long getVideoInfoTime(int size) {
        long haveUseTime = 0;
        List<Long> sectBeanList = getVideoInfoTimeList(size);
        for (int i = 0; i < sectBeanList.size(); i++) {
            haveUseTime += sectBeanList.get(i).longValue();
        }
        return haveUseTime;
    }

    public List<Long> getVideoInfoTimeList() {
        return getVideoInfoTimeList(getVideoInfoSize());
    }

    /**
     * Url of the last section. With a bean but no sections, the index is -1 and get throws.
     */
    public String getVideoInfoPath() {
        return getVideoInfoPath(getVideoInfoSize() - 1);
    }

    /**
     * Despite its name, size is used as the section index. Returns null when no bean exists.
     */
    public String getVideoInfoPath(int size) {
        if (joinCostarBean == null) {
            return null;
        }
        videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        String sectBean = videoSectionInfos.get(size).getSectionVideoUrl();
        return sectBean;
    }

    /**
     * Span of the single section at index size, or 0 when no bean exists.
     */
    public long getSingeVideoInfoTime(int size) {
        if (joinCostarBean == null) {
            return 0;
        }
        VideoSectionBean sectBean = joinCostarBean.getVideoSectionInfos().get(size);
        long haveUseTime = sectBean.getSectionVideoSpan();
        return haveUseTime;
    }

    /**
     * Fills the shared buffer with the spans of the first size sections. A size above the section
     * count throws to the caller.
     */
    public List<Long> getVideoInfoTimeList(int size) {
        if (videoInfoTimeList == null) {
            videoInfoTimeList = new ArrayList<>();
        }
        videoInfoTimeList.clear();
        if (joinCostarBean == null) {
            return videoInfoTimeList;
        }
        videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < size; i++) {
            videoInfoTimeList.add(Long.valueOf(videoSectionInfos.get(i).getSectionVideoSpan()));
        }
        return videoInfoTimeList;
    }

    public ArrayList<String> getVideoInfoPathList() {
        return getVideoInfoPathList(getVideoInfoSize());
    }

    /**
     * Overwritten with the bean's section list by each read that uses it.
     */
    private List<VideoSectionBean> videoSectionInfos;

    public ArrayList<String> getVideoInfoPathList(int size) {
        if (videoInfoPathList == null) {
            videoInfoPathList = new ArrayList<>();
        }
        videoInfoPathList.clear();
        if (joinCostarBean == null) {
            return videoInfoPathList;
        }
        videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < size; i++) {
            videoInfoPathList.add(videoSectionInfos.get(i).getSectionVideoUrl());
        }
        return videoInfoPathList;
    }

    /**
     * Removes only the section. Later sections keep their index field and their start and end
     * points, and pahtList and videoTimeList are left as they are.
     */
    public void reMoveVideoInfo(int size) {
        if (joinCostarBean != null && joinCostarBean.getVideoSectionInfos().size() > 0 && size < joinCostarBean.getVideoSectionInfos().size()) {
            List<VideoSectionBean> sectionBeans = joinCostarBean.getVideoSectionInfos();
            sectionBeans.remove(size);
        }
    }

    /**
     * Unlike destroyVideoList, leaves pahtList and videoTimeList as they are.
     */
    public void destoryVideoInfo() {
        joinCostarBean = null;
        commendManger = null;
    }

    public int getVideoInfoSize() {
        return joinCostarBean == null ? 0 : joinCostarBean.getVideoSectionInfos().size();
    }

    /**
     * -1 after starVideoShoot, otherwise the id passed to starVideoShootToPlay.
     */
    private int playId = -1;

    public void setPlayId(int playId1) {
        this.playId = playId1;
    }

    public int getPlayId() {
        return playId;
    }

    /**
     * The new CommandManager must come after destroyVideoList, because that call sets
     * commendManger to null. overridePendingTransition directly after startActivity applies the
     * two animations to this transition.
     */
    public void starVideoShoot(Activity context) {
        playId = -1;
        setVideoType(System.currentTimeMillis());
        destroyVideoList();
        commendManger = new CommandManager();
        Intent intent = new Intent(context, CostarActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
    }

    /**
     * Same reset and launch as starVideoShoot, but it keeps the given play id instead of -1.
     */
    public void starVideoShootToPlay(Activity context, int playId) {
        this.playId = playId;
        setVideoType(System.currentTimeMillis());
        destroyVideoList();
        commendManger = new CommandManager();
        Intent intent = new Intent(context, CostarActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
    }

    private String audioPath;
    private String paragraph_id = null;

    private long videoType = -1L;
    private PLDraft plDraft = null;

    /**
     * Converts frame 0 of the file, read through PLMediaFile, to a Bitmap.
     */
    public Bitmap getCoverVideo(String path) {
        PLMediaFile plMediaFile = new PLMediaFile(path);
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByIndex(0, true);
        return plVideoFrame.toBitmap();
    }

    /**
     * Records the latest type for the id. The map is static, so entries stay for the life of the
     * process.
     */
    public static void handelOpusLike(String id, String type) {
        try {
            opuslikeMap.put(id, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handelUserGuznZhu(String id, String type) {
        try {
            userguanzhuMap.put(id, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts ids whose latest type is "1": putting "a" as "1", "b" as "0", then "a" as "0" gives
     * 0.
     */
    public static int getLocalOpusLikeCount() {
        int count = 0;
        try {
            Set<Map.Entry<String, String>> set = opuslikeMap.entrySet();
            for (Map.Entry<String, String> me : set) {
                String type = me.getValue();
                if ("1".equals(type)) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Counts entries of userguanzhuMap whose value is "1". Values other than "1" and "0" are
     * counted here and in getLocalUserUnLikeCount by neither.
     */
    public static int getLocalUserLikeCount() {
        int count = 0;
        try {
            Set<Map.Entry<String, String>> set = userguanzhuMap.entrySet();
            for (Map.Entry<String, String> me : set) {
                String type = me.getValue();
                if ("1".equals(type)) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Counts entries of userguanzhuMap whose value is "0": values "1", "0" and "0" give 2 here and
     * 1 in getLocalUserLikeCount.
     */
    public static int getLocalUserUnLikeCount() {
        int count = 0;
        try {
            Set<Map.Entry<String, String>> set = userguanzhuMap.entrySet();
            for (Map.Entry<String, String> me : set) {
                String type = me.getValue();
                if ("0".equals(type)) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
