/*
 * Wraps the FileDownloader library for two download modes. starSingleDown fetches one URL to one
 * path on the lazily created singleton and maps the library's callbacks onto OnCompleteListener
 * (start, percent progress, complete, fail). startMoreDown is static: it skips targets that
 * already exist on disk and downloads the rest together as one queue. It reports each finished
 * file as a count-based percentage through DownloadCallBack and calls onCompleted once the last
 * file finishes. FileDownloader.setup(context) is called before each use of
 * FileDownloader.getImpl().
 */
package com.brivinex.cosfun.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownUtils {

    /**
     * Created on first getIntance call; stays null until then.
     */
    private static FileDownUtils INSTANCE = null;
    /**
     * Remaining file count for the current startMoreDown batch; static, so it is shared by every
     * batch started through that method.
     */
    private static int totalNum = 0;
    private static final String TAG = "FileDownUtils";
    /**
     * Completions seen so far for starSingleDown; compared with list.size() and reset to 0 after
     * the final one.
     */
    private int downNum = 0;
    /**
     * Expected completion count for starSingleDown; while empty, each completed task reports
     * onComplete directly.
     */
    private List<String> list = new ArrayList<>();
    private boolean isAdd = false;


    private FileDownUtils() {
    }

    /**
     * Double-checked locking: the unsynchronized null check skips the lock after creation, and the
     * second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static FileDownUtils getIntance() {

        if (INSTANCE == null) {

            synchronized (FileDownUtils.class) {
                if (INSTANCE == null)
                    INSTANCE = new FileDownUtils();

            }

        }
        return INSTANCE;
    }

    /**
     * Builds and starts one task writing url to savePath; onCompleteListener may be null, and
     * every callback checks it before use.
     */
    public void starSingleDown(Context context, String url, String savePath, final OnCompleteListener onCompleteListener) {
        FileDownloader.setup(context);
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl()
                .create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        if (onCompleteListener != null) {
                            // pending fires when the task is queued, before it connects, so
                            // onStart comes first.
                            onCompleteListener.onStart();
                        }
                        LogUtils.i("pendingFileDownloadListener");

                    }

                    @Override
                    protected void connected(BaseDownloadTask baseDownloadTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.i("connectedFileDownloadListener");

                    }

                    @Override
                    protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        LogUtils.i("progress" + soFarBytes + "FileDownloadListener" + totalBytes);
                        if (onCompleteListener != null) {
                            // soFarBytes * 100 is computed as long so large downloads do not overflow;
                            // an unknown totalBytes of 0 reports 0 percent.
                            int num = totalBytes > 0 ? (int) ((long) soFarBytes * 100 / totalBytes) : 0;
                            // Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
                            onCompleteListener.onPregress(num);

                        }

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask baseDownloadTask) {

                        LogUtils.i("blockCompleteFileDownloadListener");


                    }

                    @Override
                    protected void retry(BaseDownloadTask baseDownloadTask, Throwable throwable, int retryingTimes, int soFarBytes) {
                        LogUtils.i("retryFileDownloadListener");

                    }

                    @Override
                    protected void completed(BaseDownloadTask baseDownloadTask) {
                        // With a non-empty list, onComplete fires only when downNum reaches
                        // list.size(), and the list and counter are reset for the next run; an
                        // empty list reports every completion.
                        if (list.size() != 0) {
                            downNum++;

                            if (list.size() == downNum) {
                                if (onCompleteListener != null) {
                                    onCompleteListener.onComplete();
                                    list.clear();
                                    downNum = 0;
                                }
                            }
                        } else {
                            if (onCompleteListener != null) {
                                onCompleteListener.onComplete();
                            }
                        }

                        LogUtils.i("completedFileDownloadListener");


                    }

                    @Override
                    protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        LogUtils.i("pausedFileDownloadListener");

                    }

                    @Override
                    protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                        // Besides notifying the listener, a toast tells the user the download
                        // failed, so callers need not show their own.
                        if (onCompleteListener != null) {
                            onCompleteListener.onFail();
                        }
                        ToastUtils.showToast("下载出错!");
                        LogUtils.i("error" + throwable.getMessage() + "FileDownloadListener");


                    }

                    @Override
                    protected void warn(BaseDownloadTask baseDownloadTask) {
                        LogUtils.i("warnFileDownloadListener");
                    }
                });
        baseDownloadTask.start();

    }

    /**
     * Precondition: callBack is non-null, because even rejected input reports through it. Null
     * lists, an empty URL list or URL and path lists of different lengths end at once with
     * onCompleted("").
     */
    public static void startMoreDown(Context context, List<String> urls, List<String> savePaths,final DownloadCallBack callBack) {
        if (urls == null || savePaths == null || urls.size() == 0 || urls.size() != savePaths.size()) {
            callBack.onCompleted("");
            return;
        }
        List<String> actUrls = new ArrayList<>();
        List<String> actPaths = new ArrayList<>();
        int j = 0;
        // j walks in step with savePaths so each kept path stays paired with the URL at the same
        // index; files that already exist are dropped from the batch.
        for (String p : savePaths) {
            File file = new File(p);
            if (!file.exists()) {
                actUrls.add(urls.get(j));
                actPaths.add(p);
            }
            j++;
        }
        // When every target already exists, nothing is downloaded and completion is reported with
        // an empty path.
        if (actPaths.size() == 0) {
            callBack.onCompleted("");
        } else {
            FileDownloader.setup(context);
            // totalNum counts only the files actually queued, not the original list size.
            totalNum = actUrls.size();
            FileDownloadListener downloadListener = new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                }

                @Override
                protected void completed(final BaseDownloadTask task) {
                    // Only successful completions decrement the counter, so a task that ends in
                    // error leaves totalNum above zero and onCompleted is not reached for that
                    // batch.
                    totalNum--;
                    if (totalNum <= 0) {
                        // The path passed on is that of whichever task finished last, not a folder
                        // or a list of paths.
                        callBack.onCompleted(task.getTargetFilePath());
                    }else{
                        // Progress is counted in files, not bytes. Example: 4 queued files and 3
                        // left gives downNum 1 and 1 / 4 * 100 = 25 percent, passed with 1 as done
                        // and 4 as total.
                        int downNum = actUrls.size()-totalNum;
                        callBack.onNumProgress((int)((float)downNum / (float)actUrls.size() * 100) ,downNum, actUrls.size(), task.getSpeed());

                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // Called once for each failing task, so one batch can report several failures.
                    callBack.onFail(e.toString());

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            };


            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            try {
                for (int i = 0; i < actUrls.size(); i++) {
                    // Each task gets a one-based tag matching its position in the queue.
                    tasks.add(FileDownloader.getImpl().create(actUrls.get(i)).setPath(actPaths.get(i)).setTag(i+1));
                }
            }catch (IndexOutOfBoundsException e){

                LogUtils.e(TAG,e.getMessage());
            }

            queueSet.disableCallbackProgressTimes(); // 由于是队列任务, 这里不需要每个任务都回调`FileDownloadListener#progress`, 只关心每个任务是否完成, 这样设置可以减少ipc.
            // Each failing task is retried once before its error callback runs.
            queueSet.setAutoRetryTimes(1);
            // downloadTogether runs the queued tasks in parallel rather than one after another, so
            // completions can arrive in any order.
            queueSet.downloadTogether(tasks);
            queueSet.start();


        }

    }

    /**
     * Listener for starSingleDown; onPregress receives a whole-number percentage from 0 to 100.
     */
    public interface OnCompleteListener {
        void onStart();

        void onPregress(int pregress);

        void onComplete();

        void onFail();
    }

    /**
     * Callback for startMoreDown. onNumProgress is filled with the percent of files done, the done
     * count, the total count and the finishing task's speed, despite its parameter names;
     * onProgress is not called by startMoreDown.
     */
    public interface DownloadCallBack {
        void onProgress(int progress, int soFarBytes);

        void onNumProgress(int progress, int soFarBytes, int totalBytes, int speed);

        void onCompleted(String path);

        void onFail(String msg);
    }

}
