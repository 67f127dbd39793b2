/*
 * Identifies an express container screen by its path, with a default tag built from that path. The
 * key is Parcelable, so it can be written into and restored from a Parcel.
 */
package com.instacart.client.express.containers

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICExpressContainerFragmentKey(
    val containerPath: String,
    override val tag: String = "express container fragment:  $containerPath"
) : FragmentKey, Parcelable {
    override fun describeContents() = 0

    /**
     * Writes path then tag. createFromParcel reads them back in this same order, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerPath)
        dest.writeString(tag)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ICExpressContainerFragmentKey> =
            object : Parcelable.Creator<ICExpressContainerFragmentKey> {
                // Both reads use !!, so a parcel holding a null string in either slot throws on
                // restore.
                override fun createFromParcel(parcel: Parcel) = ICExpressContainerFragmentKey(
                    containerPath = parcel.readString()!!,
                    tag = parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<ICExpressContainerFragmentKey>(size)
            }
    }
}
