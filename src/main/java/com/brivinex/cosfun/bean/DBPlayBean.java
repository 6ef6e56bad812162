package com.brivinex.cosfun.bean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * LitePal row of a play (script) draft: name is "play", path the draft text, time the save time
 * in milliseconds. Serializable because it is passed in Intents and Bundles.
 */
public class DBPlayBean extends DataSupport implements Serializable {

    /**
     * AppContext.isHaveDrafts queries rows by the name "play"; rows with any other name are not
     * counted as drafts.
     */
    private String name;
    private String path;
    private long time;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
