/*
 * Groups the nav drawer's header background with the normal and selected colors for icons and
 * text. All five are written to and read from a Parcel as ints.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICNavDrawerStyle(
    @ColorInt val headerBgColor: Int,
    @ColorInt val iconColor: Int,
    @ColorInt val iconColorSelected: Int,
    @ColorInt val textColor: Int,
    @ColorInt val textColorSelected: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, from headerBgColor through textColorSelected, is the parcel layout, and
     * createFromParcel reads by position. A new field must go into both methods at the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(headerBgColor)
        out.writeInt(iconColor)
        out.writeInt(iconColorSelected)
        out.writeInt(textColor)
        out.writeInt(textColorSelected)
    }

    companion object CREATOR : Parcelable.Creator<ICNavDrawerStyle> {
        override fun createFromParcel(parcel: Parcel): ICNavDrawerStyle {
            return ICNavDrawerStyle(
                headerBgColor = parcel.readInt(),
                iconColor = parcel.readInt(),
                iconColorSelected = parcel.readInt(),
                textColor = parcel.readInt(),
                textColorSelected = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ICNavDrawerStyle?> {
            return arrayOfNulls(size)
        }
    }
}
