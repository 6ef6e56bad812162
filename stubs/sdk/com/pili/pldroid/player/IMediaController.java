/*
 * Plain stand-in for IMediaController of Qiniu's PLDroidPlayer SDK, written for this project.
 * A controller that PLVideoTextureView hands its MediaPlayerControl to (setMediaPlayer) and its
 * anchor view to, as soon as it is set.
 */
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    /**
     * What a controller may read from the player. Times are in milliseconds.
     */
    interface MediaPlayerControl {
        long getDuration();

        long getCurrentPosition();

        boolean isPlaying();
    }
}
