/*
 * Identifies the account notification screen as a fragment key. It is parcelable by writing and
 * reading back only its tag.
 */
package com.instacart.client.account.notifications

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAccountNotificationKey(override val tag: String = "account notification contract") : FragmentKey {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ICAccountNotificationKey> {
            // Reads back the single string that writeToParcel wrote, so a restored key equals the
            // original by its tag.
            override fun createFromParcel(source: Parcel) = ICAccountNotificationKey(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ICAccountNotificationKey>(size)
        }
    }
}
