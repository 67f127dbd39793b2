/*
 * A single-URL avatar that can be read from JSON, Java-serialized or passed through an Android
 * Parcel; it defaults to an empty URL.
 */
package com.instacart.client.api.images

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICAvatar(
    @JsonProperty("url") val url: String = "",
) : Serializable, Parcelable {
    /**
     * The parcel holds only the url string, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICAvatar> = object : Parcelable.Creator<ICAvatar> {
            // The `!!` throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel) = ICAvatar(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ICAvatar>(size)
        }

        val EMPTY = ICAvatar()
    }
}
