package com.brivinex.cosfun.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.brivinex.cosfun.bean.AttentFansbean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @-mention text helpers. A mention is typed as "@nickName" and sent as the tag
 * "<nickName@name&profileId@id%cosfun>".
 */
public class KeywordUtil {
    private static final String TAG = "KeywordUtil";
    /**
     * Lazy groups stop at the first "&profileId@" and "%cosfun>", so group 1 is the name and group
     * 2 the id.
     */
    private static final Pattern MENTION_TAG = Pattern.compile("<nickName@(.*?)&profileId@(.*?)%cosfun>");

    /**
     * Colours every "@nickName" of the mentioned users in text.
     */
    public static SpannableString matcherAtTxt(int color, String text, List<AttentFansbean.Data> atList) {
        SpannableString s = new SpannableString(text);
        // With no list, the text comes back uncoloured.
        if (atList == null) {
            return s;
        }
        for (AttentFansbean.Data data : atList) {
            if (data == null || TextUtils.isEmpty(data.nickName)) {
                continue;
            }
            // quote makes the name literal, so characters like "." or "(" in a nickname match only
            // themselves.
            Matcher m = Pattern.compile(Pattern.quote("@" + data.nickName)).matcher(s);
            // Every occurrence gets its own span. A prefix also matches, so "@Ann" colours the
            // start of "@Anna".
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * Debug trace of the mention tag: builds the tag for the signed-in user, matches it with the
     * tag pattern and logs the name and id read back.
     */
    public static void matchTxt() {
        String tag = "<nickName@" + LogonUtils.getNickName() + "&profileId@" + LogonUtils.getProFildId() + "%cosfun>";
        Matcher m = MENTION_TAG.matcher(tag);
        if (m.find()) {
            LogUtils.d(TAG, "mention tag " + tag + " -> name=" + m.group(1) + " id=" + m.group(2));
        } else {
            LogUtils.d(TAG, "mention tag " + tag + " not matched");
        }
    }
}
