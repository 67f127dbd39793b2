/*
 * Identifies a category surface screen by its category string and can be written to and rebuilt
 * from an Android Parcel. The tag defaults to a value built from the category.
 */
package com.instacart.client.categorysurface

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICCategorySurfaceKey(
    val category: String,
    override val tag: String = "ICCategorySurfaceKey/$category"
) : FragmentKey {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // Category goes first and tag second; createFromParcel reads them back in that order,
            // so reordering either side swaps the values.
            writeString(category)
            writeString(tag)
        }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICCategorySurfaceKey> {
            // Both reads use !!, so a null string in the parcel throws.
            override fun createFromParcel(parcel: Parcel) = ICCategorySurfaceKey(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ICCategorySurfaceKey?>(size)
        }
    }
}
