/*
 * Carries the data of an action that points at a skeleton container, along with its tracking
 * parameters and a map of tracking event names, in a form that Jackson can map and that can pass
 * through Android parcels, Java serialization and cloning. writeToParcel writes the container
 * first, then the tracking params as a Serializable, then the entry count and each key/value pair.
 * CREATOR reads these back in exactly that order, so the two must be changed together.
 */
package com.instacart.client.api.v2.action

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import java.io.Serializable

data class ICSerializableContainerActionData(
    @JsonProperty("container")
    val container: ICSerializableSkeletonContainer = ICSerializableSkeletonContainer.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data, Serializable, Parcelable, Cloneable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The container writes its own fields into the same parcel, so they come ahead of
        // everything else and are read back first by the container's CREATOR.
        container.writeToParcel(dest, flags)
        dest.writeSerializable(trackingParams)

        // The count comes before the pairs so the reader knows how many strings to read. An empty
        // map writes 0 and no pairs.
        dest.writeInt(trackingEventNames.size)

        for ((key, value) in trackingEventNames) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the container, tracking params
        // and map with the original.
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICSerializableContainerActionData> = object : Parcelable.Creator<ICSerializableContainerActionData> {
            override fun createFromParcel(source: Parcel): ICSerializableContainerActionData {
                val container = ICSerializableSkeletonContainer.CREATOR.createFromParcel(source)
                val trackingParams: ICTrackingParams = source.readSerializable() as ICTrackingParams

                val numberOfEntries = source.readInt()
                // A LinkedHashMap keeps the parcel's order. For example, {"a":"x","b":"y"} is
                // written as 2,"a","x","b","y" and is rebuilt with the same order.
                val result = LinkedHashMap<String?, String?>(numberOfEntries)

                for (i in 0 until numberOfEntries) {
                    val key = source.readString()
                    val value = source.readString()

                    result[key] = value
                }

                @Suppress("UNCHECKED_CAST")
                return ICSerializableContainerActionData(container, trackingParams, result as Map<String, String>)
            }

            override fun newArray(size: Int): Array<ICSerializableContainerActionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
