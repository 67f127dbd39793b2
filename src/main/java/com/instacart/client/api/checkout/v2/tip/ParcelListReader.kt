package com.instacart.client.api.checkout.v2.tip

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads lists in the size-then-items layout that writeToParcel produces, item by item through the
 * creator.
 */
internal object ParcelListReader {

    /**
     * Reads a size-prefixed list of items from the parcel, creating each item with the given creator.
     */
    internal fun <T> readList(source: Parcel, creator: Parcelable.Creator<T>): MutableList<T> {
        // A size of 0 yields an empty list; for example 2 reads exactly two items.
        val size = source.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            list.add(creator.createFromParcel(source))
        }
        return list
    }
}
