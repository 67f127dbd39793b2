/*
 * Holds a warehouse's id and square logo URL, mapped by Jackson (the logo under the "logo_url"
 * key), passed between Android components through Parcel, and Java-serializable. Equality and
 * hashing use only the id, so two warehouses with the same id but different logos compare equal.
 * writeToParcel and the Parcel constructor must keep the same id-then-logo order.
 */
package com.instacart.client.api.retailer.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.instacart.library.util.ILT;

import java.io.Serializable;

public class ICWarehouse implements Cloneable, Parcelable, Serializable {
    public static final Parcelable.Creator<ICWarehouse> CREATOR = new Parcelable.Creator<ICWarehouse>() {
        @Override
        public ICWarehouse createFromParcel(Parcel in) {
            return new ICWarehouse(in);
        }

        @Override
        public ICWarehouse[] newArray(int size) {
            return new ICWarehouse[size];
        }
    };
    private static final long serialVersionUID = 1180777096702857219L;
    private String mId = "";
    private String mSquareLogoUrl = "";

    public ICWarehouse() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ICWarehouse warehouse = (ICWarehouse) o;

        // Compares ids only, and handles null: a null id equals only another null id.
        return mId == null ? warehouse.mId == null : mId.equals(warehouse.mId);
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @JsonProperty("logo_url")
    public String getSquareLogoUrl() {
        return mSquareLogoUrl;
    }

    @JsonProperty("logo_url")
    public void setSquareLogoUrl(String squareLogoUrl) {
        // The value goes through ILT.preventNull before it is stored, while setId stores its
        // argument as given.
        mSquareLogoUrl = ILT.preventNull(squareLogoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(mId);
        out.writeString(mSquareLogoUrl);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side would swap id
     * and logo.
     */
    public ICWarehouse(Parcel in) {
        mId = in.readString();
        mSquareLogoUrl = in.readString();
    }
}
