package com.brivinex.cosfun.widget.flexible;

/**
 * Direction of the last scroll when the finger lifts.
 */
public enum ScrollState {
    /**
     * Not scrolled, or scrolled back to where it started.
     */
    STOP,
    /**
     * Content moved up: the user scrolled toward the end of the list.
     */
    UP,
    /**
     * Content moved down: the user scrolled toward the start of the list.
     */
    DOWN
}
