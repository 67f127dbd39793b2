/*
 * Carries a delivery estimate's texts and optional start and end dates, derives a time window from
 * the dates, and can be passed through an Android Parcel or cloned. writeToParcel and CREATOR must
 * keep the same field order, because a Parcel holds values by position, not by name.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/** Denote delivery estimate */
data class ICPromise(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("estimate") val estimate: String = "",
        @JsonProperty("subtitle") val subtitle: String = "",
        @JsonProperty("start_at") val startAt: Date? = null,
        @JsonProperty("end_at") val endAt: Date? = null) : Parcelable, Cloneable, Serializable {
    /**
     * Computed once at construction from the two dates; excluded from Jackson, so it is neither
     * read from nor written to JSON.
     */
    @JsonIgnore
    val timeWindow = ICTimeWindow.createTimeWindow(startAt, endAt)

    public override fun clone(): Any {
        // copy() gives a new instance that shares the same Date objects.
        return copy()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(estimate)
        parcel.writeString(subtitle)
        parcel.writeSerializable(startAt)
        parcel.writeSerializable(endAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICPromise> {
            override fun createFromParcel(parcel: Parcel) = ICPromise(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)

            override fun newArray(size: Int): Array<ICPromise?> {
                return arrayOfNulls(size)
            }
        }

        var EMPTY = ICPromise()
    }
}
