/*
 * Icon URL, padding and size values from the backend, each of which may be null, read from JSON
 * and passed through Android Parcels.
 */
package com.instacart.client.api.images

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ICBackendIconParameters(
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("padding_pt") val paddingPt: Int? = null,
    @JsonProperty("size_pt") val sizePt: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Each nullable Int is written as a presence flag (0 or 1), followed by the value only
        // when the flag is 1. For example, paddingPt=8 and sizePt=null write url, 1, 8, 0.
        if (paddingPt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paddingPt)
        }
        if (sizePt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizePt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICBackendIconParameters> = object : Parcelable.Creator<ICBackendIconParameters> {
            override fun createFromParcel(source: Parcel): ICBackendIconParameters {
                // The fields are read in the same order they were written: url, then flag and
                // padding, then flag and size. If the order differed, later values would be read
                // from the wrong positions.
                return ICBackendIconParameters(
                    url = source.readString(),
                    paddingPt = if (source.readInt() == 0) null else source.readInt(),
                    sizePt = if(source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ICBackendIconParameters?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val EMPTY: ICBackendIconParameters = ICBackendIconParameters()
    }
}
