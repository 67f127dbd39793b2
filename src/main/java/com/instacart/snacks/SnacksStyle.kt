/*
 * Carries a brand colour and an accessibility flag across a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order: the int colour first, then the flag stored as 1 or
 * 0.
 */
package com.instacart.snacks

import android.os.Parcel
import android.os.Parcelable

data class SnacksStyle(
    val brandColor: Int,
    val isAccessibilityEnabled: Boolean
) : Parcelable {
    /**
     * Reads in the written order, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandColor)
        parcel.writeInt(if (isAccessibilityEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the name CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<SnacksStyle> {
        override fun createFromParcel(parcel: Parcel): SnacksStyle {
            return SnacksStyle(parcel)
        }

        override fun newArray(size: Int): Array<SnacksStyle?> {
            return arrayOfNulls(size)
        }
    }
}
