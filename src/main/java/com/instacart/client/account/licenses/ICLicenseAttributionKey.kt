package com.instacart.client.account.licenses

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

/**
 * The open-source licences screen. Parceled by hand: only the tag is written.
 */
data class ICLicenseAttributionKey(
  override val tag: String = "license attribution"
) : FragmentKey, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICLicenseAttributionKey> = object : Parcelable.Creator<ICLicenseAttributionKey> {
      override fun createFromParcel(parcel: Parcel): ICLicenseAttributionKey = ICLicenseAttributionKey(parcel.readString()!!)

      override fun newArray(size: Int): Array<ICLicenseAttributionKey?> = arrayOfNulls(size)
    }
  }
}
