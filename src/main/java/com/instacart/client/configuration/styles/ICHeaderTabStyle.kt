/*
 * Stores the tab text, selected-text and indicator colors and writes them to a Parcel as three
 * ints in a row. ICHeaderStyle embeds it by calling these methods directly.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICHeaderTabStyle(
    @ColorInt val textColor: Int,
    @ColorInt val textColorSelected: Int,
    @ColorInt val indicatorColor: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textColor)
        out.writeInt(textColorSelected)
        out.writeInt(indicatorColor)
    }

    companion object CREATOR : Parcelable.Creator<ICHeaderTabStyle> {
        /**
         * Reads from the parcel's current position, so when nested in ICHeaderStyle it takes the
         * three ints after actionColor. Reordering the reads here or in writeToParcel swaps colors
         * without any error.
         */
        override fun createFromParcel(parcel: Parcel): ICHeaderTabStyle {
            return ICHeaderTabStyle(
                textColor = parcel.readInt(),
                textColorSelected = parcel.readInt(),
                indicatorColor = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ICHeaderTabStyle?> {
            return arrayOfNulls(size)
        }
    }
}
