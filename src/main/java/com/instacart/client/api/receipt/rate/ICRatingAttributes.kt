/*
 * Holds a mutable numeric rating and its comment text, which can be carried by Java serialization
 * or by an Android Parcel.
 */
package com.instacart.client.api.receipt.rate

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ICRatingAttributes(
    var value: Int = 0,
    var comments: String = ""
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeString(comments)
    }

    companion object CREATOR : Parcelable.Creator<ICRatingAttributes> {
        /**
         * Reads in the order writeToParcel wrote, the int first and then the string; the !! throws
         * if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = ICRatingAttributes(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ICRatingAttributes?> = arrayOfNulls(size)
    }
}
