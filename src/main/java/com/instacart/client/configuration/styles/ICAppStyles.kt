/*
 * Bundles the resolved app style values and makes them Parcelable by hand. writeToParcel writes
 * primaryActionColor, then each nested style in a fixed order through that style's own
 * writeToParcel. CREATOR reads the values back in exactly the same order through each nested
 * CREATOR. If either side is reordered without the other, every field after the change is read
 * from the wrong bytes.
 */
package com.instacart.client.configuration.styles

import android.os.Parcel
import android.os.Parcelable

data class ICAppStyles(
    val primaryActionColor: Int,
    val navDrawerStyle: ICNavDrawerStyle,
    val headerStyle: ICHeaderStyle,
    val textActionStyle: ICTextActionStyle,
    val buttonActionStyle: ICButtonActionStyle,
    val pillButtonStyle: ICPillButtonStyle,
    val homeTabStyle: ICHomeTabStyle
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICAppStyles> {
            override fun createFromParcel(parcel: Parcel): ICAppStyles {
                // The argument order must match the writes in writeToParcel exactly, because the
                // parcel carries no field names.
                return ICAppStyles(
                    parcel.readInt(),
                    ICNavDrawerStyle.CREATOR.createFromParcel(parcel),
                    ICHeaderStyle.CREATOR.createFromParcel(parcel),
                    ICTextActionStyle.CREATOR.createFromParcel(parcel),
                    ICButtonActionStyle.CREATOR.createFromParcel(parcel),
                    ICPillButtonStyle.CREATOR.createFromParcel(parcel),
                    ICHomeTabStyle.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ICAppStyles?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(primaryActionColor)
            // Each nested write must produce exactly what that type's CREATOR reads, or the next
            // style starts at the wrong position.
            navDrawerStyle.writeToParcel(this, flags)
            headerStyle.writeToParcel(this, flags)
            textActionStyle.writeToParcel(this, flags)
            buttonActionStyle.writeToParcel(this, flags)
            pillButtonStyle.writeToParcel(this, flags)
            homeTabStyle.writeToParcel(this, flags)
        }
    }
}
