/*
 * Carries a delivery message, its type and its placement, read from JSON and passed between
 * Android components as a Parcel; writeToParcel and CREATOR move the three strings in the same
 * order.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICOrderDeliveryMessage(
    @JsonProperty("message") val message: String = "",
    @JsonProperty("type") val type: String = "",
    @JsonProperty("placement") val placement: String = ""
) : Serializable, Parcelable, Cloneable {
    companion object {
        const val MESSAGE_PLACEMENT_QUICK_SEARCH = "quick_search"
        const val MESSAGE_PLACEMENT_ADD_TO_ORDER_MODAL = "add_to_order_modal"
        const val MESSAGE_PLACEMENT_ORDER_STATUS = "order_status"
        const val TYPE_WARNING = "warning"
        const val TYPE_INFO = "info"
        const val TYPE_ERROR = "error"

        /**
         * Reads message, type and placement back in the order writeToParcel wrote them; a null
         * string in the parcel fails the non-null assertion.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<ICOrderDeliveryMessage> {
            override fun createFromParcel(source: Parcel): ICOrderDeliveryMessage {
                return ICOrderDeliveryMessage(source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<ICOrderDeliveryMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns a data-class copy rather than relying on Object.clone.
     */
    public override fun clone(): Any = copy()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(type)
        dest.writeString(placement)
    }
}
