/*
 * Parcelable key describing one module data request: data path, cache key, page size and query
 * params. writeToParcel and CREATOR must stay in lockstep, reading fields in exactly the order
 * they were written. As a data class, two keys are equal when all four fields match.
 */
package com.instacart.client.containeritem.modules

import android.os.Parcel
import android.os.Parcelable

data class ICModuleDataRequestKey(
    val dataPath: String,
    val cacheKey: String,
    val itemsPerRequest: Int,
    val queryParams: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataPath)
        out.writeString(cacheKey)
        out.writeInt(itemsPerRequest)
        // The entry count goes first so the reader knows how many pairs follow; for example, a map
        // of "a" to "1" is written as 1, "a", "1".
        out.writeInt(queryParams.size)
        for ((k, v) in queryParams) {
            out.writeString(k)
            out.writeString(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICModuleDataRequestKey> = object : Parcelable.Creator<ICModuleDataRequestKey> {
            override fun createFromParcel(parcel: Parcel): ICModuleDataRequestKey {
                val dataPath = parcel.readString()
                val cacheKey = parcel.readString()
                val itemsPerRequest: Int = parcel.readInt()
                val mapSize: Int = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written, and it is
                // sized up front from the count.
                val queryParams = LinkedHashMap<String, String>(mapSize)
                repeat(mapSize) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    queryParams[key] = value
                }
                return ICModuleDataRequestKey(
                    dataPath = dataPath,
                    cacheKey = cacheKey,
                    itemsPerRequest = itemsPerRequest,
                    queryParams = queryParams
                )
            }

            override fun newArray(size: Int): Array<ICModuleDataRequestKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
