/*
 * Holds the data for an action that shows alcohol terms: tracking data, a birthday string, item
 * parameters and an unattended-delivery flag, mapped from snake_case JSON keys and passed between
 * Android components as a Parcelable. Fields are read back in exactly the order writeToParcel
 * writes them. The nested ItemParams writes into the same parcel and is read at that same position
 * through its own CREATOR.
 */
package com.instacart.client.api.modules.modals

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import java.math.BigDecimal

data class ICShowAlcoholTermsData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String>,
    @JsonProperty("user_birthday")
    val userBirthday: String = "",
    @JsonProperty("item_params")
    val itemParams: ItemParams = ItemParams(),
    @JsonProperty("unattended_delivery_alcohol_prompt")
    val unattendedDeliveryAlcoholPrompt: Boolean = false
) : ICAction.Data, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable only accepts a Serializable, so ICTrackingParams has to implement it
        // for this call to compile.
        parcel.writeSerializable(trackingParams)
        // The map is written as its size followed by key/value pairs.
        parcel.writeInt(trackingEventNames.size)
        // For a map {"a"="b"} the parcel gets 1, "a", "b"; the reader needs the count first to
        // know how many pairs to consume.
        trackingEventNames.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeString(userBirthday)
        itemParams.writeToParcel(parcel, flags)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (unattendedDeliveryAlcoholPrompt) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICShowAlcoholTermsData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ICShowAlcoholTermsData {
                // Named arguments are evaluated in the order they are written, so this order must
                // match the write order above.
                return ICShowAlcoholTermsData(
                    trackingParams = source.readSerializable() as ICTrackingParams,
                    trackingEventNames = (0 until source.readInt()).map { source.readString() to source.readString() }.toMap() as Map<String, String>,
                    userBirthday = source.readString()!!,
                    itemParams = ItemParams.CREATOR.createFromParcel(source),
                    unattendedDeliveryAlcoholPrompt = source.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ICShowAlcoholTermsData>(size)
        }

        const val DATE_FORMAT = "yyyy-MM-dd"
    }

    data class ItemParams(
        @JsonProperty("item_id")
        val legacyId: String = "",
        @JsonProperty("quantity")
        val quantity: BigDecimal = BigDecimal.ZERO,
        @JsonProperty("source_type")
        val sourceType: String = "",
        @JsonProperty("source_value")
        val sourceValue: String = ""
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(legacyId)
            parcel.writeSerializable(quantity)
            parcel.writeString(sourceType)
            parcel.writeString(sourceValue)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ItemParams> {
                override fun createFromParcel(source: Parcel): ItemParams {
                    return ItemParams(
                        legacyId = source.readString()!!,
                        quantity = source.readSerializable() as BigDecimal,
                        sourceType = source.readString()!!,
                        sourceValue = source.readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ItemParams>(size)
            }

        }
    }
}
