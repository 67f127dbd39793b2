/*
 * Item analytics holding an item id and a free-form parameter map, with a deal route that is
 * always EMPTY. It is made Parcelable by writing the id, then the map size, then each key and
 * value in turn, and CREATOR reads them back in that same order.
 */
package com.instacart.client.cart.api.analytics

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICLegacyItemId

class ICConfigurableItemAnalytics(
    override val itemId: ICLegacyItemId,
    override val params: Map<String, Any> = emptyMap()
) : ICItemAnalytics {

    override val dealRoute: ICDealRoute get() = ICDealRoute.EMPTY

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) = with(out) {
        writeParcelable(itemId, flags)
        // The size goes before the entries so that the reader knows how many key/value pairs to
        // read.
        writeInt(params.size)
        params.forEach { (key, value) ->
            writeString(key)
            writeValue(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICConfigurableItemAnalytics> = object : Parcelable.Creator<ICConfigurableItemAnalytics> {
            override fun createFromParcel(source: Parcel): ICConfigurableItemAnalytics {
                // The id was written first, so it is read first; the !! throws if it was written
                // as null.
                val itemId = source.readParcelable<ICLegacyItemId>(ICConfigurableItemAnalytics::class.java.classLoader)!!
                val count = source.readInt()
                // The map is sized from the written count, and LinkedHashMap keeps the entries in
                // the order they were written.
                val params = LinkedHashMap<String?, Any?>(count)
                for (i in 0 until count) {
                    params[source.readString()] = source.readValue(ICConfigurableItemAnalytics::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                return ICConfigurableItemAnalytics(
                    itemId = itemId,
                    params = params as Map<String, Any>
                )
            }

            override fun newArray(size: Int): Array<ICConfigurableItemAnalytics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
