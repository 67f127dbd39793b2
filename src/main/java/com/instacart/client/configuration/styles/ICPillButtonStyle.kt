/*
 * Keeps a pill button's background, ripple and text colors and writes them to a Parcel as three
 * ints. createFromParcel reads them back in the order writeToParcel wrote them.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICPillButtonStyle(
    @ColorInt val bgColor: Int,
    @ColorInt val rippleColor: Int,
    @ColorInt val textColor: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bgColor)
        out.writeInt(rippleColor)
        out.writeInt(textColor)
    }

    companion object CREATOR : Parcelable.Creator<ICPillButtonStyle> {
        override fun createFromParcel(parcel: Parcel): ICPillButtonStyle {
            return ICPillButtonStyle(
                bgColor = parcel.readInt(),
                rippleColor = parcel.readInt(),
                textColor = parcel.readInt()
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null, ready to be
         * filled with createFromParcel results.
         */
        override fun newArray(size: Int): Array<ICPillButtonStyle?> {
            return arrayOfNulls(size)
        }
    }
}
