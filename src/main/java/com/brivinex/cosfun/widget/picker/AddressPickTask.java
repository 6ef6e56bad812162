/*
 * Reads up to three preselected names from the execute arguments in the background. It then parses
 * the asset into Province, City and County lists. Back on the main thread it gives up if the
 * activity is finishing, and reports failure if the list is empty. Otherwise it opens an
 * AddressPicker with the hide flags, the preselection and the callback as its pick listener. The
 * setters must be called before execute, because onPostExecute reads those fields.
 */
package com.brivinex.cosfun.widget.picker;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivinex.cosfun.utils.AppUtils;

import java.util.ArrayList;

/**
 * Loads the address data from the asset city.json off the main thread, then shows the address
 * picker with the names given to execute (province, city, county) preselected. The data is an
 * array of provinces, each {areaId, areaName, cities: [{areaId, areaName, counties: [{areaId,
 * areaName}]}]}. Data that cannot be read or is empty is reported as onAddressInitFailed.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * The same callback gets the picker's pick events and this task's load failure.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }

    private final Activity activity;
    private Callback callback;
    /**
     * Empty defaults mean that fewer than three arguments preselect with "" rather than null.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Arguments after the third are ignored.
        if (params != null) {
            if (params.length > 0) {
                selectedProvince = params[0];
            }
            if (params.length > 1) {
                selectedCity = params[1];
            }
            if (params.length > 2) {
                selectedCounty = params[2];
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            JSONArray provinces = JSON.parseArray(AppUtils.jsonFormAssets(activity, "city.json"));
            // A null parse result leaves the list empty, which onPostExecute reports as a failure.
            if (provinces == null) {
                return data;
            }
            for (int i = 0; i < provinces.size(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                ArrayList<City> cities = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("cities");
                // A province with no "cities" array gets an empty city list, and a city with no
                // "counties" array gets no counties; neither drops the entry.
                for (int j = 0; cityArray != null && j < cityArray.size(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    ArrayList<County> counties = new ArrayList<>();
                    JSONArray countyArray = city.getJSONArray("counties");
                    for (int k = 0; countyArray != null && k < countyArray.size(); k++) {
                        JSONObject county = countyArray.getJSONObject(k);
                        counties.add(new County(county.getString("areaId"), county.getString("areaName")));
                    }
                    cities.add(new City(city.getString("areaId"), city.getString("areaName"), counties));
                }
                data.add(new Province(province.getString("areaId"), province.getString("areaName"), cities));
            }
        } catch (RuntimeException e) {
            // Malformed data counts as no data.
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Once the activity is finishing, neither the picker nor the failure callback is shown.
        if (activity.isFinishing()) {
            return;
        }
        if (result == null || result.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        // The names are passed as they were given to execute, defaulting to "".
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // Set even when callback is null; the picker then opens with no pick listener.
        picker.setOnAddressPickListener(callback);
        picker.show();
    }
}
