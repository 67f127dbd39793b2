/*
 * Wraps callout analytics parameters that arrive in one of two JSON shapes and writes them back
 * out in the same shape. create picks the shape: if the "event" value is itself a map, the input
 * is the newer form with separate "event" and "params" entries. Anything else is treated as a flat
 * parameter map and flagged isOldEventType. toJson uses that flag to rebuild the matching shape,
 * and the Parcelable methods carry all three fields in a fixed order.
 */
package com.instacart.client.api.callout

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonValue
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import java.io.Serializable

data class ICCalloutTrackingParams(
    override val trackingParams: ICTrackingParams,
    override val trackingEventNames: Map<String, String>,
    val isOldEventType: Boolean
) : Parcelable, Serializable, ICTrackable {

    @JsonIgnore
    fun getProductFlow(): String {
        // A missing key yields the string "null" rather than an empty value, because toString is
        // called on a nullable lookup result.
        return trackingParams.all[PRODUCT_FLOW].toString()
    }

    @JsonValue
    fun toJson(): Map<String, Any?> {
        return if (isOldEventType) {
            trackingParams.all
        } else {
            // In the newer form, the event names and the parameters go under separate keys,
            // mirroring the input that create read.
            val simpleMap = ArrayMap<String, Any?>()
            simpleMap["event"] = this.trackingEventNames
            simpleMap["params"] = this.trackingParams
            simpleMap
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(trackingParams)
            // The entry count is written first so that createFromParcel knows how many key/value
            // string pairs to read.
            writeInt(trackingEventNames.size)
            for ((key, value) in trackingEventNames) {
                writeString(key)
                writeString(value)
            }
            writeInt(if (isOldEventType) 1 else 0)
        }
    }

    companion object {
        private const val PRODUCT_FLOW = "product_flow"

        val EMPTY = create(null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICCalloutTrackingParams> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = ICCalloutTrackingParams(
                trackingParams = parcel.readSerializable() as ICTrackingParams,
                trackingEventNames = mutableMapOf<String?, String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString(), parcel.readString())
                    }
                } as Map<String, String>,
                isOldEventType = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ICCalloutTrackingParams?> = arrayOfNulls(size)
        }

        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        fun create(values: Map<String, Any?>?): ICCalloutTrackingParams {
            val delegate = values ?: emptyMap()
            val eventParams = delegate["event"]
            // For example, {"event": {"view": "x"}, "params": {...}} takes the newer branch, while
            // {"product_flow": "y"} or a null map takes the old one with no event names.
            return if (eventParams !is Map<*, *>) {
                ICCalloutTrackingParams(
                    trackingParams = ICTrackingParams.create(values as Map<String, Any>?),
                    trackingEventNames = emptyMap(),
                    isOldEventType = true
                )
            } else {
                val params = delegate["params"] as Map<String, Any>?
                @Suppress("UNCHECKED_CAST")
                ICCalloutTrackingParams(
                    trackingParams = ICTrackingParams.create(params),
                    trackingEventNames = eventParams as Map<String, String>,
                    isOldEventType = false
                )
            }
        }
    }
}
