/*
 * Models one change to an order item, with the change item, who created it, and its request and
 * response strings, read from JSON and carried through Parcels. The status getters compare
 * request, response and createdByType against the companion constants, and JsonIgnore keeps them
 * out of serialization. writeToParcel and CREATOR must keep the same field order, with the ICItem
 * first and qty last.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILBigDecimalUtil
import com.instacart.library.util.ILDateUtil
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date

data class ICOrderItemChange(
        @JsonProperty("change_item") val changeItem: ICItem = ICItem.EMPTY,
        @JsonProperty("created_at") val createdAt: String = "",
        @JsonProperty("created_by_type") val createdByType: String = "",
        @JsonProperty("id") val id: String = "",
        @JsonProperty("order_delivery_id") val orderDeliveryId: String? = "",
        @JsonProperty("order_item_id") val orderItemId: String? = "",
        @JsonProperty("request") val request: String = "",
        @JsonProperty("response") val response: String = "",
        @JsonProperty("qty") val qty: BigDecimal? = ILBigDecimalUtil.DEFAULT_BIGDECIMAL) : Serializable, Parcelable {

    /**
     * True only for a change created by "Driver" that has no response yet, so a driver change
     * whose response is "fulfilled" returns false.
     */
    @JsonIgnore
    fun needsUserResponse(): Boolean = CREATED_BY_DRIVER == createdByType && response.isEmpty()

    /**
     * Counts only approved or rejected as responded, so a fulfilled response does not count here.
     */
    @get:JsonIgnore
    val isResponded: Boolean
        get() = listOf(RESPONSE_APPROVED, RESPONSE_REJECTED).contains(response)

    @get:JsonIgnore
    val isApproved: Boolean
        get() = RESPONSE_APPROVED == response

    @get:JsonIgnore
    val isFulfilled: Boolean
        get() = RESPONSE_FULFILLED == response

    /**
     * True for a refund request by the user or by the driver; replacement requests do not count.
     */
    @get:JsonIgnore
    val isRefundRequested: Boolean
        get() = listOf(REQUEST_REFUND_BY_USER, REQUEST_REFUND_BY_DRIVER).contains(request)

    @get:JsonIgnore
    val isDriverCreated: Boolean
        get() = CREATED_BY_DRIVER == createdByType

    @JsonIgnore
    fun createdAtDate(): Date? {
        // Data-class equality means any change whose fields all equal the defaults returns null,
        // not only the EMPTY instance itself.
        return if (this == EMPTY) {
            null
        } else {
            // A createdAt that fails to parse is logged and yields null instead of throwing.
            try {
                ILDateUtil.getDateFromServerDateString(createdAt)
            } catch (e: ParseException) {
                ICLog.e(e)
                null
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(changeItem, flags)
        dest.writeString(createdAt)
        dest.writeString(createdByType)
        dest.writeString(id)
        dest.writeString(orderDeliveryId)
        dest.writeString(orderItemId)
        dest.writeString(request)
        dest.writeString(response)
        // qty is written as a Serializable, so CREATOR reads it back with readSerializable and
        // casts it to BigDecimal?, which also allows null.
        dest.writeSerializable(qty)
    }

    companion object {
        private const val CREATED_BY_DRIVER = "Driver"

        const val RESPONSE_APPROVED = "approved"
        const val RESPONSE_REJECTED = "rejected"
        const val RESPONSE_FULFILLED = "fulfilled"

        const val REQUEST_REFUND_BY_USER = "refund_request_by_user"
        const val REQUEST_REPLACEMENT_BY_USER = "replacement_request_by_user"

        private const val REQUEST_REPLACEMENT_BY_DRIVER = "replacement_request_by_driver"
        private const val REQUEST_REFUND_BY_DRIVER = "refund_request_by_driver"

        @JvmField val CREATOR = object : Parcelable.Creator<ICOrderItemChange> {
            override fun createFromParcel(source: Parcel): ICOrderItemChange {
                return ICOrderItemChange(source.readParcelable(ICOrderItemChange::class.java.classLoader), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readSerializable() as BigDecimal?)
            }

            override fun newArray(size: Int): Array<ICOrderItemChange?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Instance with every field at its default; createdAtDate compares against it.
         */
        val EMPTY = ICOrderItemChange()
    }
}
