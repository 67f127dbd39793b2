/*
 * Holds the three packed ARGB colors of an action button and writes them to a Parcel as three
 * ints. This lets the style travel inside Bundles or Intents, and writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICButtonActionStyle(
    @ColorInt val bgColor: Int,
    @ColorInt val bgColorDisabled: Int,
    @ColorInt val textColor: Int
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bgColor)
        out.writeInt(bgColorDisabled)
        out.writeInt(textColor)
    }

    companion object CREATOR : Parcelable.Creator<ICButtonActionStyle> {
        override fun createFromParcel(parcel: Parcel): ICButtonActionStyle {
            return ICButtonActionStyle(
                bgColor = parcel.readInt(),
                bgColorDisabled = parcel.readInt(),
                textColor = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ICButtonActionStyle?> {
            return arrayOfNulls(size)
        }
    }
}
