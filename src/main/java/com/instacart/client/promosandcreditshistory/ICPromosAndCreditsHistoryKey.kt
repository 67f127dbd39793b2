/*
 * Identifies the history screen by its tag and carries that tag through Parcel round trips.
 * Equality, hash and string form depend on the tag alone, so two keys with the same tag are
 * interchangeable.
 */
package com.instacart.client.promosandcreditshistory

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

class ICPromosAndCreditsHistoryKey(
    override val tag: String = "ICPromosAndCreditsHistoryKey"
) : FragmentKey, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICPromosAndCreditsHistoryKey) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return "ICPromosAndCreditsHistoryKey(tag=$tag)"
    }

    companion object CREATOR : Parcelable.Creator<ICPromosAndCreditsHistoryKey> {
        override fun createFromParcel(parcel: Parcel): ICPromosAndCreditsHistoryKey {
            // The result of readString is asserted non-null, so a parcel that lacks the tag string
            // written by writeToParcel throws NullPointerException.
            return ICPromosAndCreditsHistoryKey(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ICPromosAndCreditsHistoryKey?> {
            return arrayOfNulls(size)
        }
    }
}
