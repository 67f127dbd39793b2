/*
 * Pairs a brand name with server-provided styles and carries both through a Parcel. brandName is
 * written first, then serverStyles through its own writeToParcel, and CREATOR reads them back in
 * the same order.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable

data class ICAppStylingConfig(
    val brandName: String,
    val serverStyles: ICServerAppStyles,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.instacart.client.configuration.styles.ICAppStylingConfig> =
            object : Parcelable.Creator<com.instacart.client.configuration.styles.ICAppStylingConfig> {
                override fun createFromParcel(parcel: Parcel): com.instacart.client.configuration.styles.ICAppStylingConfig {
                    // readString()!! throws if the parcel holds a null string at this position; a
                    // parcel made by writeToParcel always holds the non-null brandName here.
                    return com.instacart.client.configuration.styles.ICAppStylingConfig(
                        parcel.readString()!!,
                        ICServerAppStyles.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<com.instacart.client.configuration.styles.ICAppStylingConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        // This must stay after the brandName write, because createFromParcel reads the string
        // first.
        serverStyles.writeToParcel(dest, flags)
    }
}
