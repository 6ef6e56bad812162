package com.brivinex.cosfun.bean;

/**
 * Event posted to the video players: type names the page whose players react, position the
 * selected item.
 */
public class EventBean {

    /**
     * Index within the list of the page that type names.
     */
    private long type;
    private int position;

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
