/*
 * Keeps three indices, one each into the province list, the selected province's cities and the
 * selected city's counties, and builds every wheel's names from them on demand. Turning a wheel
 * updates its index, resets the indices to its right and refills those wheels, because each name
 * list is read through the indices to its left. setSelectedItem must run before show() to take
 * effect. onSubmit resolves the indices back to objects and reports them.
 */
package com.brivinex.cosfun.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Province, city and county wheels over the address data. Turning a wheel refills the wheels to
 * its right from the start. With the province hidden, the cities of the selected (first)
 * province are offered; with the county hidden, no county is picked.
 */
public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Each index is only meaningful for the current values of the indices before it; an index past
     * its list's end is tolerated by cities(), counties() and onSubmit.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * Preselects by name; a name also matches an entry that starts with it ("北京" matches
     * "北京市"). Names not found select the first entry.
     */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        // Order matters: cityNames() reads provinceIndex and countyNames() reads cityIndex, so
        // each index must be set before the next list is built.
        provinceIndex = indexOfName(provinceNames(), provinceName);
        cityIndex = indexOfName(cityNames(), cityName);
        countyIndex = indexOfName(countyNames(), countyName);
    }

    /**
     * An exact match beats a prefix match, and within each pass the first hit wins; e.g. names
     * ["AB", "A"] with name "A" gives 1, not 0.
     */
    private static int indexOfName(List<String> names, String name) {
        if (name == null) {
            return 0;
        }
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                return i;
            }
        }
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        return names;
    }

    private List<City> cities() {
        // Returns the province's own list, not a copy, or a new empty list when the index is past
        // the end or the province has no cities.
        if (provinceIndex < provinces.size() && provinces.get(provinceIndex).getCities() != null) {
            return provinces.get(provinceIndex).getCities();
        }
        return new ArrayList<>();
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getAreaName());
        }
        return names;
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cityIndex < cities.size() && cities.get(cityIndex).getCounties() != null) {
            return cities.get(cityIndex).getCounties();
        }
        return new ArrayList<>();
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        for (County county : counties()) {
            names.add(county.getAreaName());
        }
        return names;
    }

    @Override
    protected List<NumberPicker> makeWheels() {
        final NumberPicker provinceWheel = newWheel();
        final NumberPicker cityWheel = newWheel();
        final NumberPicker countyWheel = newWheel();
        // setWheelItems clamps each index into its list, so an index past the end shows the last
        // entry and an empty list shows one blank row.
        setWheelItems(provinceWheel, provinceNames(), provinceIndex);
        setWheelItems(cityWheel, cityNames(), cityIndex);
        setWheelItems(countyWheel, countyNames(), countyIndex);
        // Hidden wheels are still built, filled and listened to; WheelPicker leaves GONE wheels
        // out of the row, so a hidden province wheel stays at provinceIndex.
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // City and county go back to the first entry before the lists are rebuilt, since
                // cityNames() and countyNames() read these fields.
                cityIndex = 0;
                countyIndex = 0;
                setWheelItems(cityWheel, cityNames(), 0);
                setWheelItems(countyWheel, countyNames(), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                setWheelItems(countyWheel, countyNames(), 0);
            }
        });
        countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        return Arrays.asList(provinceWheel, cityWheel, countyWheel);
    }

    @Override
    protected void onSubmit() {
        // Nothing is reported without a listener or when the province or city index is out of
        // range, e.g. an empty province list or a province with no cities.
        if (onAddressPickListener == null || provinceIndex >= provinces.size()) {
            return;
        }
        List<City> cities = cities();
        if (cityIndex >= cities.size()) {
            return;
        }
        County county = null;
        List<County> counties = counties();
        // County stays null when the county wheel is hidden or the selected city has no county at
        // countyIndex.
        if (!hideCounty && countyIndex < counties.size()) {
            county = counties.get(countyIndex);
        }
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex), cities.get(cityIndex), county);
    }
}
