/*
 * Describes a return option with a label, an icon and a nested action, read from JSON and passed
 * through an Android Parcel. The two strings go first and the action appends its own data after
 * them, so CREATOR reads them back in that same order.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.v2.action.ICSerializableLabelledContainerAction
import java.io.Serializable

data class ICReturnAction(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("icon") val icon: String = "",
        @JsonProperty("action") val action: ICSerializableLabelledContainerAction = ICSerializableLabelledContainerAction()) : Parcelable, Serializable, Cloneable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(icon)
        // The action is non-null, so no presence marker precedes it, and the reader calls the
        // action's CREATOR directly.
        action.writeToParcel(parcel, flags)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the action object is shared with the original.
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICReturnAction> {
            override fun createFromParcel(parcel: Parcel) = ICReturnAction(parcel.readString(), parcel.readString(), ICSerializableLabelledContainerAction.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<ICReturnAction?> {
                return arrayOfNulls(size)
            }

        }
    }
}
