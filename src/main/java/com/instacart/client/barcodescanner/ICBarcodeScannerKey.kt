/*
 * Fragment key for the scanner screen; its only state is the tag, which is also the only value
 * written to and read from a Parcel.
 */
package com.instacart.client.barcodescanner

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICBarcodeScannerKey(
    override val tag: String
) : FragmentKey {

    /**
     * The no-argument constructor gives every default scanner key the same "scan-screen" tag.
     */
    constructor() : this("scan-screen")

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICBarcodeScannerKey> {
            // The non-null assertion relies on writeToParcel always writing the non-null tag.
            override fun createFromParcel(parcel: Parcel) = ICBarcodeScannerKey(parcel.readString()!!)
            override fun newArray(size: Int): Array<ICBarcodeScannerKey?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }
}
