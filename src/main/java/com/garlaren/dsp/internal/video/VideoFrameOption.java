/*
 * Holds the Option key that loads read for the target video frame.
 */
package com.garlaren.dsp.internal.video;

import load.Option;

public final class VideoFrameOption {
    /**
     * The frame of a video to load, in microseconds; -1 asks for the original.
     */
    public static final Option<Long> TARGET_FRAME = new Option<>();
}
