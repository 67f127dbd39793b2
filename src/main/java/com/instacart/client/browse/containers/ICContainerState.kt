/*
 * Parcelable holder of a container's title and path, serialized by hand. writeToParcel writes
 * title then path, and CREATOR reads them back in that same order, so changing either side alone
 * would swap the two fields.
 */
package com.instacart.client.browse.containers

import android.os.Parcel
import android.os.Parcelable

data class ICContainerState(
    val title: String,
    val path: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(path)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ICContainerState> = object : Parcelable.Creator<ICContainerState> {
            override fun createFromParcel(parcel: Parcel): ICContainerState {
                // The non-null assertions throw if a read returns null; both fields are non-null
                // Strings when written.
                return ICContainerState(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ICContainerState?> {
                return arrayOfNulls<ICContainerState?>(size)
            }
        }
    }
}
