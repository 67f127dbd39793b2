/*
 * Describes what the info tray is showing: either a pickup modal for a warehouse location or a
 * container at a path. Each variant parcels itself through its own CREATOR.
 */
package com.instacart.client.infotray

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, every subtype is declared here, so when-expressions over a context
 * can be exhaustive.
 */
sealed class ICInfoTrayContext : Parcelable {
    data class PickupModal(
        val type: String,
        val warehouseLocationId: String
    ) : ICInfoTrayContext() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(warehouseLocationId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PickupModal> = object : Parcelable.Creator<PickupModal> {
                // Fields are read in the order writeToParcel wrote them. The !! throws if a null
                // string comes back, which the non-null properties keep from being written.
                override fun createFromParcel(source: Parcel) = PickupModal(
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<PickupModal>(size)
            }
        }
    }

    data class Container(
        val path: String
    ) : ICInfoTrayContext() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(path)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Container> = object : Parcelable.Creator<Container> {
                override fun createFromParcel(source: Parcel) = Container(
                    source.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<Container>(size)
            }
        }
    }
}
