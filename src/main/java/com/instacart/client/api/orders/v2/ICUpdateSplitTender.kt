/*
 * Pairs a label with a URL, read from JSON string keys and each defaulting to empty, and moves
 * between components as a Parcelable.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICUpdateSplitTender(
    @param:JsonProperty("label_string") val label: String = "",
    @param:JsonProperty("url_string") val url: String = ""
) : Parcelable, Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy: the copy shares the same String instances. It
        // succeeds only because the class implements Cloneable.
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Label comes before url, the order in which createFromParcel reads them.
        dest.writeString(label)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICUpdateSplitTender> = object : Parcelable.Creator<ICUpdateSplitTender> {
            override fun createFromParcel(parcel: Parcel): ICUpdateSplitTender {
                return ICUpdateSplitTender(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ICUpdateSplitTender?> {
                return arrayOfNulls(size)
            }
        }
    }
}
