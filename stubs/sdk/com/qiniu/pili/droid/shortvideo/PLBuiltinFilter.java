/*
 * Plain stand-in for PLBuiltinFilter of Qiniu's PLDroidShortVideo SDK, written for this project.
 * One built-in colour filter: its name and the asset path of its thumbnail
 * ("filters/<name>/thumb.png" in the app's assets). The recorder and the editor list the same fixed
 * set, in the same order; choosing one only records its name, no frame is filtered.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private static final String[] NAMES = {"natural", "bright", "warm", "cool", "pink", "vintage", "mono"};

    private final String mName;

    private PLBuiltinFilter(String name) {
        mName = name;
    }

    static PLBuiltinFilter[] all() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            filters[i] = new PLBuiltinFilter(NAMES[i]);
        }
        return filters;
    }

    public String getName() {
        return mName;
    }

    public String getAssetFilePath() {
        return "filters/" + mName + "/thumb.png";
    }
}
