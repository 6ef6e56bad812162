/*
 * Plain stand-in for PLOnErrorListener of Qiniu's PLDroidPlayer SDK, written for this project.
 * Player errors. The stand-in player opens and decodes nothing, so it reports none.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
