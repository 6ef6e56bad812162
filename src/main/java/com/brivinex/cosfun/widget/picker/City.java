package com.brivinex.cosfun.widget.picker;

import java.util.List;

/**
 * A city of a province in the address data, with its counties.
 */
public class City {

    private final String areaId;
    private final String areaName;
    private final List<County> counties;

    /**
     * counties may be empty. AddressPicker treats a null list like an empty one.
     */
    public City(String areaId, String areaName, List<County> counties) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.counties = counties;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
