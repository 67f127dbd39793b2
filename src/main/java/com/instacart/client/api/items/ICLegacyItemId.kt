/*
 * Wraps a legacy item id string in a typed value that Jackson handles through custom serializers
 * and that Android passes in a Parcel as one string. Equality, ordering and toString use only the
 * wrapped string.
 */
package com.instacart.client.api.items

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonDeserialize(using = ICLegacyIdDeserializer::class)
@JsonSerialize(using = ICLegacyIdSerializer::class)
data class ICLegacyItemId(
    val value: String = ""
) : Parcelable, Comparable<ICLegacyItemId> {

    fun isBlank() = value.isBlank()
    /**
     * Data class equality against EMPTY makes this true only for "", so "  " is blank but not
     * empty.
     */
    fun isEmpty() = this == EMPTY
    fun isNotBlank() = !isBlank()
    fun isNotEmpty() = !isEmpty()

    override fun toString(): String {
        return value
    }

    fun toSyntheticV3Id(): String {
        return ICV3ItemHelper.syntheticV3ItemId(this)
    }

    /**
     * Plain lexicographic string order, so "10" sorts before "9".
     */
    override fun compareTo(other: ICLegacyItemId): Int {
        return value.compareTo(other.value)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICLegacyItemId> = object : Parcelable.Creator<ICLegacyItemId> {
            // Reads back the one string that writeToParcel wrote, and a null string throws.
            override fun createFromParcel(parcel: Parcel) = ICLegacyItemId(parcel.readString()!!)
            override fun newArray(size: Int): Array<ICLegacyItemId?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = ICLegacyItemId()
    }
}
