package com.brivinex.cosfun.utils;

/**
 * Recording constants for the short-video recorder.
 */
public class RecordSettings {
    /**
     * Audio channel counts: index 0 is mono (the recorder's microphone is set to
     * CHANNEL_IN_MONO), index 1 stereo.
     */
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1, 2};
}
