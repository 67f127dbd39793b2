/*
 * Holds six color values as unparsed strings and writes them to a Parcel as strings in declaration
 * order, one after another.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable

data class ICServerAppColors(
    val action: String,
    val headerColor: String,
    val headerBgColor: String,
    val tabBarBgColor: String,
    val tabBarColor: String,
    val tabBarText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a non-null String, so this always writes six non-null strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(headerColor)
        out.writeString(headerBgColor)
        out.writeString(tabBarBgColor)
        out.writeString(tabBarColor)
        out.writeString(tabBarText)
    }

    companion object CREATOR : Parcelable.Creator<ICServerAppColors> {
        override fun createFromParcel(parcel: Parcel): ICServerAppColors {
            // Each !! throws NullPointerException when the parcel yields null at that position.
            // Because of this, the method never builds an object with a null field.
            return ICServerAppColors(
                action = parcel.readString()!!,
                headerColor = parcel.readString()!!,
                headerBgColor = parcel.readString()!!,
                tabBarBgColor = parcel.readString()!!,
                tabBarColor = parcel.readString()!!,
                tabBarText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ICServerAppColors?> {
            return arrayOfNulls(size)
        }
    }
}
