/*
 * Carries a navigation action's target URL with its tracking params and event-name map, read from
 * JSON through the Jackson property names and passed between Android components as a Parcelable or
 * Serializable. writeToParcel and CREATOR.createFromParcel must stay in lockstep: the URL string,
 * then the tracking params as a Serializable, then an int count followed by that many key/value
 * string pairs.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import java.io.Serializable

data class ICNavigateToUrlData(
    @JsonProperty("url") val url: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data, Parcelable, Serializable, Cloneable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeSerializable(trackingParams)
        // The count goes first so the reader knows how many pairs follow, e.g. {"a" to "x", "b" to
        // "y"} writes 2, "a", "x", "b", "y".
        parcel.writeInt(trackingEventNames.size)
        for ((k, v) in trackingEventNames) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same tracking params and map
     * instances.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object CREATOR : Parcelable.Creator<ICNavigateToUrlData> {
        override fun createFromParcel(parcel: Parcel): ICNavigateToUrlData {
            // Reads fields in the exact order writeToParcel wrote them; each !! throws if a null
            // string sits at that position.
            return ICNavigateToUrlData(
                parcel.readString()!!,
                parcel.readSerializable() as ICTrackingParams,
                parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ICNavigateToUrlData?> {
            return arrayOfNulls(size)
        }
    }
}
