/*
 * Holds a home tab's background, text and selected-text colors and round-trips them through a
 * Parcel as three ints in declaration order.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICHomeTabStyle(
    @ColorInt val bgColor: Int,
    @ColorInt val text: Int,
    @ColorInt val textSelected: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bgColor)
        out.writeInt(text)
        out.writeInt(textSelected)
    }

    companion object CREATOR : Parcelable.Creator<ICHomeTabStyle> {
        /**
         * Reads must follow the writeToParcel order of bgColor, text and textSelected. Every value
         * is an int, so swapping two reads still yields a valid but wrongly colored style.
         */
        override fun createFromParcel(parcel: Parcel): ICHomeTabStyle {
            return ICHomeTabStyle(
                bgColor = parcel.readInt(),
                text = parcel.readInt(),
                textSelected = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ICHomeTabStyle?> {
            return arrayOfNulls(size)
        }
    }
}
