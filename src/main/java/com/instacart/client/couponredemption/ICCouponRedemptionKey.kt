/*
 * Identifies the coupon redemption fragment by its full deeplink and coupon code, and makes that
 * key Parcelable by hand so it can be saved and restored.
 */
package com.instacart.client.couponredemption

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICCouponRedemptionKey(
    val fullRedemptionDeeplink: String,
    val couponCode: String,
    override val tag: String = "ICCouponRedemptionKey",
) : FragmentKey {
    /**
     * The write order here must match the read order in createFromParcel, or the fields would be
     * restored into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullRedemptionDeeplink)
        out.writeString(couponCode)
        out.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ICCouponRedemptionKey> = object : Parcelable.Creator<ICCouponRedemptionKey> {
            // Each readString() result is forced non-null, so a parcel that lacks any of the three
            // strings throws instead of building a partial key.
            override fun createFromParcel(parcel: Parcel): ICCouponRedemptionKey {
                return ICCouponRedemptionKey(
                    fullRedemptionDeeplink = parcel.readString()!!,
                    couponCode = parcel.readString()!!,
                    tag = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICCouponRedemptionKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
