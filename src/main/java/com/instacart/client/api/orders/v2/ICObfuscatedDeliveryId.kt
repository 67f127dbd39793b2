/*
 * Wraps a delivery id string so it can be read from a plain JSON string by the custom
 * deserializer, and passed as a Parcelable or Serializable. toString returns the raw value, so the
 * id drops into string templates unchanged. An empty value means no id, which isEmpty checks and
 * EMPTY holds.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.io.Serializable

@JsonDeserialize(using = ICObfuscatedDeliveryIdDeserializer::class)
data class ICObfuscatedDeliveryId(val value: String = "") : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isEmpty(): Boolean = value.isEmpty()

    fun isNotEmpty(): Boolean = !isEmpty()

    override fun toString(): String {
        return value
    }

    companion object {

        val EMPTY = ICObfuscatedDeliveryId()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICObfuscatedDeliveryId> {
            override fun createFromParcel(parcel: Parcel): ICObfuscatedDeliveryId {
                return ICObfuscatedDeliveryId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ICObfuscatedDeliveryId?> {
                return arrayOfNulls(size)
            }
        }

        fun fromOrderChangesContainerPath(path: String): ICObfuscatedDeliveryId {
            // Keeps the text after the last slash: "a/b/c" gives "c", a path without a slash is
            // kept whole, and a trailing slash gives an empty id.
            return ICObfuscatedDeliveryId(path.split("/").last())
        }
    }
}
