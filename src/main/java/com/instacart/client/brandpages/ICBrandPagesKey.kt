/*
 * Fragment key for a brand page, identified by a campaign slug and carried across parcels as two
 * strings.
 */
package com.instacart.client.brandpages

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICBrandPagesKey(
    override val tag: String = "ICBrandPagesKey",
    val campaignSlug: String
) : FragmentKey {

    override fun describeContents() = 0

    /**
     * tag is written before campaignSlug, and createFromParcel reads them in the same order, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tag)
            writeString(campaignSlug)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICBrandPagesKey> {
            override fun createFromParcel(parcel: Parcel): ICBrandPagesKey {
                // readString returns null for a null entry, so the non-null assertions throw if
                // either string is missing.
                return ICBrandPagesKey(
                    tag = parcel.readString()!!,
                    campaignSlug = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICBrandPagesKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
