/*
 * Holds one entry of an order's change log, read from JSON by Jackson and passed between Android
 * components either as a Parcelable or through Java serialization. Every string field defaults to
 * an empty string, so missing JSON keys never produce nulls. createdAtDate turns the stored server
 * timestamp into a Date each time it is read. writeToParcel and CREATOR must keep the same field
 * order: six strings, then the sender. create builds an entry made on the device, leaving id,
 * iconType and sender at their defaults.
 */
package com.instacart.client.api.receipt.orderchanges

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILDateUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ICOrderChangeLog(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("content") val content: String = "",
    @JsonProperty("created_at") val createdAt: String = "",
    @JsonProperty("icon_type") val iconType: String = "", // one of : ICOrderChangeLog.ICON_*
    @JsonProperty("source") val source: String = "", // one of : ICOrderChangeLog.SOURCE_*
    @JsonProperty("image_url") val imageUrl: String = "",
    @JsonProperty("sender") val sender: ICChatSender = ICChatSender.EMPTY
) : Parcelable, Serializable {

    // Parsed on every access; falls back to the current time when the server date can't be read.
    @get:JsonIgnore
    val createdAtDate: Date
        get() = try {
            // The elvis operator covers a date string that parses to null, and the catch covers a
            // parse that throws. Only the thrown case is logged.
            ILDateUtil.getDateFromServerDateString(createdAt) ?: Date()
        } catch (e: Exception) {
            ICLog.e(e)
            Date()
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(createdAt)
        dest.writeString(iconType)
        dest.writeString(source)
        dest.writeString(imageUrl)
        // The sender is written after imageUrl because createFromParcel reads it in that position.
        sender.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ICON_COMPLETED_DELIVERY = "completed_delivery"
        const val ICON_DIVIDER = "divider"
        const val ICON_REFUND = "refund"
        const val ICON_APPROVED = "approved"
        const val ICON_LEFT_CHAT = "left_chat"
        const val ICON_STARTED_DELIVERY = "started_delivery"
        const val ICON_STARTED_SHOPPING = "started_shopping"
        const val ICON_VERIFYING_REPLACEMENTS = "verifying_replacements"
        const val ICON_REPLACEMENT = "replacement"
        const val ICON_CUSTOMER_PREF = "customer_prefers"

        const val SOURCE_ORDER_ITEM_CHANGE = "order_item_change"
        const val SOURCE_CUSTOMER = "customer"
        const val SOURCE_SHOPPER = "shopper"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICOrderChangeLog> {
            override fun newArray(size: Int) = arrayOfNulls<ICOrderChangeLog?>(size)

            override fun createFromParcel(source: Parcel): ICOrderChangeLog? {
                // Each readString result is forced non-null. This holds because writeToParcel only
                // ever writes non-null Kotlin Strings, and only while both methods keep the same
                // order.
                return ICOrderChangeLog(
                    id = source.readString()!!,
                    content = source.readString()!!,
                    createdAt = source.readString()!!,
                    iconType = source.readString()!!,
                    source = source.readString()!!,
                    imageUrl = source.readString()!!,
                    sender = ICChatSender.CREATOR.createFromParcel(source)
                )
            }
        }

        fun create(source: String, content: String, imageUrl: String, date: Date): ICOrderChangeLog {
            // A new SimpleDateFormat is made on each call because that class is not thread-safe.
            // The pattern writes milliseconds and a numeric zone offset such as +0000. Locale.US
            // keeps the digits ASCII whatever the device locale is.
            return ICOrderChangeLog(
                content = content,
                createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date),
                source = source,
                imageUrl = imageUrl
            )
        }
    }
}
