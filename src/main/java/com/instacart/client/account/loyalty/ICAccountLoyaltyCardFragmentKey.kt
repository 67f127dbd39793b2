/*
 * Identifies the loyalty-cards fragment by a tag that defaults to a fixed label, and makes it
 * parcelable by writing and reading that single string.
 */
package com.instacart.client.account.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAccountLoyaltyCardFragmentKey(
  override val tag: String = "loyalty cards"
) : FragmentKey, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICAccountLoyaltyCardFragmentKey> = object : Parcelable.Creator<ICAccountLoyaltyCardFragmentKey> {
      override fun createFromParcel(parcel: Parcel): ICAccountLoyaltyCardFragmentKey {
        // Reads back the one string written above, and the non-null assertion throws if the parcel
        // held null.
        return ICAccountLoyaltyCardFragmentKey(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ICAccountLoyaltyCardFragmentKey?> = arrayOfNulls(size)
    }
  }
}
