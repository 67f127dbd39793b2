/*
 * Holds a labelled action whose data is an ICNavigateToUrlData, read from JSON and parcelled by
 * writing label and type, then letting the data write itself into the same Parcel.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICParcelableLabelledAction(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("type") val type: String = "",
    @JsonProperty("data") val data: ICNavigateToUrlData = ICNavigateToUrlData()
) : Parcelable, Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the same data object.
        return super.clone()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(type)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICParcelableLabelledAction> {
            override fun createFromParcel(source: Parcel): ICParcelableLabelledAction {
                // Reads label and type first, then hands the rest of the parcel to
                // ICNavigateToUrlData.CREATOR, mirroring the order used in writeToParcel.
                return ICParcelableLabelledAction(source.readString(), source.readString(), ICNavigateToUrlData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ICParcelableLabelledAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
