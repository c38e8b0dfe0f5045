/*
 * Plain serializable holder of a picked place. It keeps an id, a name, latitude and longitude as
 * strings, and the provincename, cityname and adname strings, each with a getter and setter that
 * do no checks. Being Serializable lets it travel as an intent extra.
 */
package com.company.chaozhiyang.ui.adapter.Location;

import java.io.Serializable;

/**
 * A picked place, handed back to the caller as the "address" extra of PoiKeywordSearchActivity's
 * result (and shown as the current-position row of LocationRecycleViewAdapter).
 */
public class LocationHis implements Serializable {

    private String location_id;
    private String address_name;
    /**
     * Coordinates are kept as strings, so callers parse them before any arithmetic; null means not
     * set.
     */
    private String address_latitude;
    private String address_longitude;
    private String provincename;
    private String cityname;
    private String adname;

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress_latitude() {
        return address_latitude;
    }

    public void setAddress_latitude(String address_latitude) {
        this.address_latitude = address_latitude;
    }

    public String getAddress_longitude() {
        return address_longitude;
    }

    public void setAddress_longitude(String address_longitude) {
        this.address_longitude = address_longitude;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }
}
