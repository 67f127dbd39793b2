/*
 * Holds two tray display flags that survive Android parceling; the no-argument constructor and
 * DEFAULT show the close button and leave the header square.
 */
package com.instacart.client.infotray

import android.os.Parcel
import android.os.Parcelable

data class ICInfoTrayConfiguration(
    val showCloseButton: Boolean,
    val roundedHeader: Boolean
) : Parcelable {
    constructor() : this(
        showCloseButton = true,
        roundedHeader = false
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 or 0, with showCloseButton first. createFromParcel reads
        // them back in this same order, so reordering either side would swap the two flags.
        out.writeInt(if (showCloseButton) 1 else 0)
        out.writeInt(if (roundedHeader) 1 else 0)
    }

    companion object {

        @JvmField
        val DEFAULT = ICInfoTrayConfiguration()

        @JvmField
        val CREATOR: Parcelable.Creator<ICInfoTrayConfiguration> = object : Parcelable.Creator<ICInfoTrayConfiguration> {
            override fun createFromParcel(source: Parcel) = ICInfoTrayConfiguration(
                source.readInt() != 0,
                source.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<ICInfoTrayConfiguration>(size)
        }
    }
}
