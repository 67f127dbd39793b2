/*
 * Wraps a browse container fragment key in a separate key type that reuses the inner key's tag and
 * parcel format.
 */
package com.instacart.client.browse.containers.contract

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

class ICTopContainerKey(
    val browseContainerFragmentKey: ICBrowseContainerFragmentKey
) : FragmentKey, Parcelable {

    /**
     * Taken from the wrapped key, so both key types report the same tag string.
     */
    override val tag: String = browseContainerFragmentKey.tag

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the inner key's fields, with nothing of its own, so createFromParcel can
        // rebuild the wrapper through the inner key's CREATOR.
        browseContainerFragmentKey.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICTopContainerKey> = object : Parcelable.Creator<ICTopContainerKey> {
            override fun createFromParcel(source: Parcel): ICTopContainerKey =
                ICTopContainerKey(ICBrowseContainerFragmentKey.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<ICTopContainerKey?> = arrayOfNulls(size)
        }
    }
}
