/*
 * A fragment key for the inspiration tab that carries the header title and an optional search
 * hint. It writes itself to a Parcel and reads itself back by hand.
 */
package com.instacart.client.inspirationtab

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICInspirationTabKey(
    override val tag: String = "ICInspirationTabKey",
    val headerTitle: String,
    val searchHintOverride: String?,
) : FragmentKey, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in the order tag, headerTitle, searchHintOverride. createFromParcel must
     * read them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(headerTitle)
        parcel.writeString(searchHintOverride)
    }

    companion object CREATOR : Parcelable.Creator<ICInspirationTabKey> {
        override fun createFromParcel(parcel: Parcel): ICInspirationTabKey {
            // Tag and headerTitle are asserted non-null on read. searchHintOverride may come back
            // null.
            return ICInspirationTabKey(
                tag = parcel.readString()!!,
                headerTitle = parcel.readString()!!,
                searchHintOverride = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ICInspirationTabKey?> {
            return arrayOfNulls(size)
        }
    }
}
