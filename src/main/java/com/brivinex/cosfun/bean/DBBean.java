package com.brivinex.cosfun.bean;

import org.litepal.crud.DataSupport;

/**
 * LitePal row of a video draft: name holds the draft's type key, path the draft as Gson JSON of a
 * JoinCostarBean.
 */
public class DBBean extends DataSupport {

    /**
     * The type key that drafts are looked up by. path holds JSON, not a file path.
     */
    private String name;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
