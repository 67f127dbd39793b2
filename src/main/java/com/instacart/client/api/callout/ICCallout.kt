/*
 * Holds one callout read from JSON, with each property taken from its snake_case key and set to an
 * empty default when the key is absent. The object can also pass between Android components as a
 * Parcelable. writeToParcel writes the six fields in a fixed order, and CREATOR reads them back in
 * exactly that order. The tracking fields are handed to ICCalloutTrackingParams in both
 * directions.
 */
package com.instacart.client.api.callout

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICBackendImage
import java.io.Serializable

data class ICCallout(
    @JsonProperty("content_description") val contentDescription: String = "",
    @JsonProperty("small_device_image") val smallDeviceImage: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("path") val path: String = "",
    @JsonProperty("sections") val sections: List<String> = emptyList(),
    @JsonProperty("version_ge") val versionGe: String = "",
    @JsonProperty("tracking_params") val trackingParams: ICCalloutTrackingParams = ICCalloutTrackingParams.EMPTY
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel below, because reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(contentDescription)
            writeSerializable(smallDeviceImage)
            writeString(path)
            writeStringList(sections)
            writeString(versionGe)
            trackingParams.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICCallout> {
            // The !! reads rely on the writer having stored non-null strings, which holds because
            // every one of these properties is non-nullable.
            override fun createFromParcel(parcel: Parcel) = ICCallout(
                contentDescription = parcel.readString()!!,
                smallDeviceImage = parcel.readSerializable() as ICBackendImage,
                path = parcel.readString()!!,
                sections = parcel.createStringArrayList()!!,
                versionGe = parcel.readString()!!,
                trackingParams = ICCalloutTrackingParams.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ICCallout?> = arrayOfNulls(size)
        }

        val EMPTY = ICCallout()
    }
}
