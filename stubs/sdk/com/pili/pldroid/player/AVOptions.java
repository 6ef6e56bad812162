/*
 * Plain stand-in for AVOptions of Qiniu's PLDroidPlayer SDK, written for this project.
 * Player options by name. They are only kept: the stand-in player decodes nothing, so no option
 * changes what it does.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> mIntegers = new HashMap<>();

    public void setInteger(String key, int value) {
        mIntegers.put(key, value);
    }
}
