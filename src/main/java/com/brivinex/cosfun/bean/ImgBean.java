package com.brivinex.cosfun.bean;

/**
 * One slot of a picture picker: type 0 is the "add" slot, any other type a chosen picture whose
 * local path or uploaded URL is path.
 */
public class ImgBean {

    /**
     * A new instance, or JSON without this key, has type 0 and so is the add slot.
     */
    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
