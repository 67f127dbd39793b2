/*
 * Passes the address management screen's arguments as a FragmentKey and writes them to and reads
 * them from a Parcel by hand. writeToParcel writes the source first. It then writes a presence
 * marker and the tracking map, the store chooser flag, a presence marker and the nested warning,
 * and finally the tag. CREATOR reads the fields back in exactly that order, so adding or
 * reordering a field means changing both sides together. The nested warning type follows the same
 * pattern for its single postal code.
 */
package com.instacart.client.address.management

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAddressManagementKey(
    val source: String,
    val trackingParams: Map<String, String>? = null,
    val showStoreChooserAfter: Boolean = false,
    val partialPostalCodeWarning: PartialPostalCodeWarning? = null,
    override val tag: String = "ICAddressManagementKey",
) : FragmentKey {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        // A 1/0 presence marker comes before the map so the reader can tell null from empty: null
        // writes only 0, while an empty map writes 1 then a size of 0.
        if (trackingParams != null) {
            dest.writeInt(1)
            dest.writeInt(trackingParams.size)
            // Pairs are written in the map's iteration order, and the reader rebuilds them into a
            // LinkedHashMap, so that order survives.
            for ((key, value) in trackingParams) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else {
            dest.writeInt(0)
        }
        // Booleans are stored as Int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (showStoreChooserAfter) 1 else 0)
        if (partialPostalCodeWarning != null) {
            dest.writeInt(1)
            // The warning's fields go into this same parcel with no class header, so the reader
            // must call its CREATOR directly rather than a generic Parcelable read.
            partialPostalCodeWarning.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(tag)
    }

    data class PartialPostalCodeWarning(
        val postalCode: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(postalCode)
        }

        companion object CREATOR : Parcelable.Creator<PartialPostalCodeWarning> {
            override fun createFromParcel(parcel: Parcel): PartialPostalCodeWarning {
                // The non-null assertion throws if a null string sits at this position, for
                // example when the read order drifts from the write order.
                return PartialPostalCodeWarning(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PartialPostalCodeWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ICAddressManagementKey> {
        override fun createFromParcel(parcel: Parcel): ICAddressManagementKey {
            val source = parcel.readString()!!
            val hasTrackingParams = parcel.readInt()
            val trackingParams = if (hasTrackingParams == 0) {
                null
            } else {
                val size = parcel.readInt()
                val trackingParams = LinkedHashMap<String, String>(size)
                repeat(size) {
                    // The index is evaluated before the assigned value, so the key is read before
                    // its value, matching the write order.
                    trackingParams[parcel.readString()!!] = parcel.readString()!!
                }
                trackingParams
            }
            val showStoreChooserAfter = parcel.readInt() != 0
            val partialPostalCodeWarning = if (parcel.readInt() != 0) {
                PartialPostalCodeWarning.createFromParcel(parcel)
            } else {
                null
            }
            // The tag is read last because it is written last.
            val tag = parcel.readString()!!
            return ICAddressManagementKey(
                source = source,
                trackingParams = trackingParams,
                showStoreChooserAfter = showStoreChooserAfter,
                partialPostalCodeWarning = partialPostalCodeWarning,
                tag = tag,
            )
        }

        override fun newArray(size: Int): Array<ICAddressManagementKey?> {
            return arrayOfNulls(size)
        }
    }
}
