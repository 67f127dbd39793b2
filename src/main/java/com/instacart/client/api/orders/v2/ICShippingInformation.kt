/*
 * Describes shipping details with a label, a sublabel, an optional icon and an optional action,
 * read from JSON and passed through an Android Parcel. The writer and CREATOR use the same order:
 * label, sublabel, icon, a presence marker, then the action's own data only when the marker is 1.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICShippingInformation(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("sublabel") val sublabel: String = "",
        @JsonProperty("icon") val icon: String? = null,
        @JsonProperty("action") val action: ICParcelableLabelledAction? = null) : Parcelable, Serializable, Cloneable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(sublabel)
        parcel.writeString(icon)
        // Writes a 0 or 1 marker so the reader knows whether action data follows; for example,
        // with no action the parcel holds label, sublabel, icon, 0 and nothing more.
        if(action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICShippingInformation> {
            override fun createFromParcel(parcel: Parcel): ICShippingInformation {
                val label = parcel.readString()
                val sublabel = parcel.readString()
                val icon = parcel.readString()
                // Any marker other than 0 is treated as present.
                val action = if(parcel.readInt() == 0) {
                    null
                } else {
                    ICParcelableLabelledAction.CREATOR.createFromParcel(parcel)
                }

                return ICShippingInformation(label, sublabel, icon, action)
            }

            override fun newArray(size: Int): Array<ICShippingInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
