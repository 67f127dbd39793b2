/*
 * Pairs a display label and a type string with container action data, so the whole action can be
 * mapped by Jackson, parcelled, serialized or cloned. Its parcel layout is label, then type, then
 * the data's own layout, and CREATOR reads them back in that same sequence.
 */
package com.instacart.client.api.v2.action

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICSerializableLabelledContainerAction(
    @JsonProperty("label")
    val label: String = "",

    @JsonProperty("type")
    val type: String = "",

    @JsonProperty("data")
    val data: ICSerializableContainerActionData = ICSerializableContainerActionData()

) : Serializable, Parcelable, Cloneable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeString(this.type)
        data.writeToParcel(dest, flags)
    }

    public override fun clone(): Any {
        // The copy is shallow, so it shares the same data instance with the original.
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICSerializableLabelledContainerAction> = object : Parcelable.Creator<ICSerializableLabelledContainerAction> {
            override fun createFromParcel(source: Parcel): ICSerializableLabelledContainerAction {
                // Kotlin evaluates arguments from left to right, which matches the write order.
                // The !! throws if a null label or type was read.
                return ICSerializableLabelledContainerAction(source.readString()!!, source.readString()!!, ICSerializableContainerActionData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ICSerializableLabelledContainerAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
