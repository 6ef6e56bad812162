/*
 * Plain stand-in for PLDraftBox of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The process-wide box of recorder drafts. Nothing in this app saves a draft into it, so it lists
 * the drafts it holds, which is none; it does not persist anything.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PLDraftBox {
    private static PLDraftBox sInstance;

    private final List<PLDraft> mDrafts = new ArrayList<>();

    private PLDraftBox() {
    }

    public static synchronized PLDraftBox getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PLDraftBox();
        }
        return sInstance;
    }

    public synchronized List<PLDraft> getAllDrafts() {
        return new ArrayList<>(mDrafts);
    }
}
