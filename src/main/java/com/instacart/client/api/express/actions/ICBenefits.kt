/*
 * Holds a benefits header and bullet rows read from JSON, and writes them to a Parcel by hand.
 * CREATOR must read fields in the same order writeToParcel writes them: the header, then the row
 * count, then each row.
 */
package com.instacart.client.api.express.actions

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.express.modules.ICBulletRowV3
import kotlinx.parcelize.parcelableCreator

data class ICBenefits(
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("bullets") val bullets: List<ICBulletRowV3> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // Bullets are written as a count followed by each row, without null markers
        parcel.writeInt(bullets.size)
        for (bullet in bullets) {
            bullet.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Used as the default when the benefits key is absent: a null header and no bullets.
         */
        val EMPTY = ICBenefits()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICBenefits> {
            // Each row is rebuilt through ICBulletRowV3's CREATOR, found by parcelableCreator.
            // Each read consumes what that row's writeToParcel wrote. A count of 0 gives an empty
            // list.
            override fun createFromParcel(parcel: Parcel): ICBenefits {
                val header = parcel.readString()
                val size = parcel.readInt()
                val bullets = ArrayList<ICBulletRowV3>(size)
                var i = 0
                while (i != size) {
                    bullets.add(parcelableCreator<ICBulletRowV3>().createFromParcel(parcel))
                    i++
                }
                return ICBenefits(header, bullets)
            }

            override fun newArray(size: Int): Array<ICBenefits?> {
                return arrayOfNulls(size)
            }
        }
    }
}
