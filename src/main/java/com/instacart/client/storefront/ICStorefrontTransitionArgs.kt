/*
 * Carries a retailer id between screens as a Parcelable, writing and reading it as a single
 * string.
 */
package com.instacart.client.storefront

import android.os.Parcel
import android.os.Parcelable

data class ICStorefrontTransitionArgs(
    val retailerId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ICStorefrontTransitionArgs> {
        override fun createFromParcel(parcel: Parcel): ICStorefrontTransitionArgs {
            // Throws if the parcel holds a null string, because retailerId is non-null;
            // writeToParcel writes it first, so reads line up.
            return ICStorefrontTransitionArgs(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ICStorefrontTransitionArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(retailerId)
    }
}
