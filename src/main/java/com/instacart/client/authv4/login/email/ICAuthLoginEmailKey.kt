/*
 * Identifies the email login screen as a fragment key and carries it through a Parcel by hand.
 * Equality, hash and toString all use both tag and isGuest, so two keys with the same tag but
 * different guest flags are distinct.
 */
package com.instacart.client.authv4.login.email

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

class ICAuthLoginEmailKey(
    override val tag: String = "auth_v4_login_email",
    val isGuest: Boolean = false
) : FragmentKey, Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ICAuthLoginEmailKey> {
            // Reads fields in the same order writeToParcel writes them. The Boolean is stored as
            // an Int, and any non-zero value reads back as true.
            override fun createFromParcel(parcel: Parcel) = ICAuthLoginEmailKey(tag = parcel.readString()!!, isGuest = parcel.readInt() != 0)
            override fun newArray(size: Int): Array<ICAuthLoginEmailKey?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICAuthLoginEmailKey) return false

        if (tag != other.tag) return false
        if (isGuest != other.isGuest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Computes 31 times the tag hash, plus 1 for a guest or 0 otherwise, so two keys that
        // differ only in guest flag have hashes one apart.
        result = 31 * result + if (isGuest) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ICAuthLoginEmailKey(tag=$tag, isGuest=$isGuest)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeInt(if (isGuest) 1 else 0)
    }
}
