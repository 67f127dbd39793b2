/*
 * Identifies the SMS-enable confirmation fragment by a tag with a fixed default. The tag is
 * written to a Parcel by hand, so the key survives being saved and restored.
 */
package com.instacart.client.account.notifications.enableconfirmation

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAccountEnableSmsConfirmationKey(
    override val tag: String = "account enable notification confirmation",
) : FragmentKey {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ICAccountEnableSmsConfirmationKey> = object : Parcelable.Creator<ICAccountEnableSmsConfirmationKey> {
            // Reads back the single string that writeToParcel wrote, and the !! throws if the
            // parcel holds null there.
            override fun createFromParcel(parcel: Parcel) = ICAccountEnableSmsConfirmationKey(tag = parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ICAccountEnableSmsConfirmationKey>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }
}
