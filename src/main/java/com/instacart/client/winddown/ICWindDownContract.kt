/*
 * Fragment key for the wind-down screen, holding a container path and a tag that defaults to
 * "wind-down-screen". Both strings go into a Parcel, and CREATOR rebuilds the key from them.
 */
package com.instacart.client.winddown

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICWindDownContract(
    val containerPath: String,
    override val tag: String = "wind-down-screen"
) : FragmentKey {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(containerPath)
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICWindDownContract> {
            override fun createFromParcel(parcel: Parcel): ICWindDownContract {
                // Reads follow the write order, path then tag, and a null string throws.
                return ICWindDownContract(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<ICWindDownContract?> {
                return arrayOfNulls(i)
            }
        }
    }
}
