package com.brivinex.cosfun.widget.picker;

/**
 * A county (district) of a city in the address data.
 */
public class County {

    private final String areaId;
    private final String areaName;

    /**
     * Values as read from the data; fastjson's getString gives null for an absent key.
     */
    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
