/*
 * Identifies the order history fragment by a tag and parcels it, writing and reading back only
 * that one string.
 */
package com.instacart.client.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICOrderHistoryKey(
    override val tag: String = "order history v4",
) : FragmentKey, Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ICOrderHistoryKey> = object : Parcelable.Creator<ICOrderHistoryKey> {
            override fun createFromParcel(parcel: Parcel): ICOrderHistoryKey {
                // A null string read from the parcel throws here, so the tag must have been
                // written by writeToParcel.
                return ICOrderHistoryKey(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ICOrderHistoryKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
