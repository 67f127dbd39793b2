/*
 * Carries one action color int and implements Parcelable so the style can be stored in a Parcel
 * and rebuilt from it.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICTextActionStyle(
    @ColorInt val actionColor: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionColor)
    }

    companion object CREATOR : Parcelable.Creator<ICTextActionStyle> {
        override fun createFromParcel(parcel: Parcel): ICTextActionStyle {
            return ICTextActionStyle(parcel)
        }

        override fun newArray(size: Int): Array<ICTextActionStyle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the single int that writeToParcel wrote, so both sides must change together.
     */
    private constructor(parcel: Parcel) : this(
        actionColor = parcel.readInt()
    )
}
