/*
 * Holds one province's id, display name and city list as passed in, without copying; AddressPicker
 * shows the name on its first wheel and the cities on its second.
 */
package com.brivinex.cosfun.widget.picker;

import java.util.List;

/**
 * A province in the address data, with its cities.
 */
public class Province {

    private final String areaId;
    private final String areaName;
    private final List<City> cities;

    public Province(String areaId, String areaName, List<City> cities) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.cities = cities;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * AddressPicker treats a null list here as a province without cities.
     */
    public List<City> getCities() {
        return cities;
    }
}
