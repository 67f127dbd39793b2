/*
 * Stores a coordinate pair as strings that default to "0.0" and exposes them as doubles through
 * ICHasLatLng; Jackson ignores the double getters, so only the string values are mapped.
 */
package com.instacart.client.api.shopper;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.instacart.client.api.ICHasLatLng;

public class ICLocation implements ICHasLatLng {
    private String mLon = "0.0";
    private String mLat = "0.0";

    public ICLocation() {
    }

    public String getLat(String defaultValue) {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLon(String defaultValue) {
        return mLon;
    }

    public void setLon(String lon) {
        mLon = lon;
    }

    @JsonIgnore
    @Override
    public double getLatitude() {
        // Parses the string on every call: text that is not a number throws NumberFormatException,
        // and a null value throws NullPointerException.
        return Double.valueOf(mLat);
    }

    @JsonIgnore
    @Override
    public double getLongitude() {
        return Double.valueOf(mLon);
    }
}
