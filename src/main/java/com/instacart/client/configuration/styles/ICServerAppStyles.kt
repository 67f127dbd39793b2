/*
 * Pairs a standard ICServerAppColors set with a high-contrast one. fromDto copies both field by
 * field out of an ICAppStylesServerInfo. The Parcel methods write and read the two sets back to
 * back, standard first, and EMPTY is a shared default built once through fromDto.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.config.ICAppStylesServerInfo

data class ICServerAppStyles(
    val colors: ICServerAppColors,
    val highContrastColors: ICServerAppColors
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        colors.writeToParcel(out, flags)
        highContrastColors.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ICServerAppStyles> {
        @JvmField
        val EMPTY: ICServerAppStyles = fromDto(ICAppStylesServerInfo.EMPTY)

        @JvmStatic
        fun fromDto(dto: ICAppStylesServerInfo): ICServerAppStyles {
            // Both sets are copied the same way, one ICServerAppColors per source object, so a new
            // color field has to be added to both blocks.
            return ICServerAppStyles(
                colors = ICServerAppColors(
                    action = dto.colors.action,
                    headerColor = dto.colors.headerColor,
                    headerBgColor = dto.colors.headerBgColor,
                    tabBarBgColor = dto.colors.tabBarBgColor,
                    tabBarColor = dto.colors.tabBarColor,
                    tabBarText = dto.colors.tabBarText
                ),
                highContrastColors = ICServerAppColors(
                    action = dto.highContrastColors.action,
                    headerColor = dto.highContrastColors.headerColor,
                    headerBgColor = dto.highContrastColors.headerBgColor,
                    tabBarBgColor = dto.highContrastColors.tabBarBgColor,
                    tabBarColor = dto.highContrastColors.tabBarColor,
                    tabBarText = dto.highContrastColors.tabBarText
                )
            )
        }

        override fun createFromParcel(parcel: Parcel): ICServerAppStyles {
            // Reads colors first and then highContrastColors, mirroring writeToParcel, and each
            // call takes six strings from the parcel.
            return ICServerAppStyles(
                colors = ICServerAppColors.createFromParcel(parcel),
                highContrastColors = ICServerAppColors.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ICServerAppStyles?> {
            return arrayOfNulls(size)
        }
    }
}
