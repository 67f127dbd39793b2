/*
 * Key for the existing-user auth screen, made parcelable by hand: writeToParcel writes the email,
 * the method name, the guest flag and the tag in that order, and CREATOR must read them back in
 * that same order.
 */
package com.instacart.client.authv4.existinguser

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.formula.android.FragmentKey

data class ICAuthExistingUserKey(
    val email: String,
    val loginMethod: ICAuthMethod,
    val isGuest: Boolean,
    override val tag: String
) : FragmentKey {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICAuthExistingUserKey> {
            override fun createFromParcel(parcel: Parcel): ICAuthExistingUserKey {
                // The method is rebuilt from its enum name with valueOf, which throws on a name
                // the enum lacks, and the guest flag written as 1 or 0 reads back as true for any
                // nonzero int.
                return ICAuthExistingUserKey(
                    parcel.readString()!!,
                    ICAuthMethod.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICAuthExistingUserKey?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(loginMethod.name)
        out.writeInt(if (isGuest) 1 else 0)
        out.writeString(tag)
    }
}
