/*
 * Carries a header's four color ints plus its tab style through a Parcel. writeToParcel writes the
 * colors and then hands off to ICHeaderTabStyle, and createFromParcel reads everything back in
 * that same order.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ICHeaderStyle(
    @ColorInt val bgColor: Int,
    @ColorInt val titleColor: Int,
    @ColorInt val clickableTitleColor: Int,
    @ColorInt val actionColor: Int,
    val tabsStyle: ICHeaderTabStyle
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bgColor)
        out.writeInt(titleColor)
        out.writeInt(clickableTitleColor)
        out.writeInt(actionColor)
        // The tab style is written inline with no type marker or null flag, so its three ints
        // follow actionColor directly and must be read with ICHeaderTabStyle.createFromParcel at
        // this point.
        tabsStyle.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ICHeaderStyle> {
        override fun createFromParcel(parcel: Parcel): ICHeaderStyle {
            return ICHeaderStyle(
                bgColor = parcel.readInt(),
                titleColor = parcel.readInt(),
                clickableTitleColor = parcel.readInt(),
                actionColor = parcel.readInt(),
                tabsStyle = ICHeaderTabStyle.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ICHeaderStyle?> {
            return arrayOfNulls(size)
        }
    }
}
