/*
 * A parcelable fragment key whose only state is its tag. writeToParcel writes the tag and CREATOR
 * reads it back in the same order, so any new field must be added to both in step.
 */
package com.instacart.client.authv4.onboarding.address

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAuthOnboardingAddressKey(
    override val tag: String = "auth_v4_onboarding_address",
) : FragmentKey {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(tag)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ICAuthOnboardingAddressKey> = object : Parcelable.Creator<ICAuthOnboardingAddressKey> {
            override fun createFromParcel(parcel: Parcel) = ICAuthOnboardingAddressKey(
                tag = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ICAuthOnboardingAddressKey?>(size)
        }
    }
}
