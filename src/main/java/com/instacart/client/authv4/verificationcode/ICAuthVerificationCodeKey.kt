/*
 * Fragment key for the verification code screen, carrying the email and a tag. It is Parcelable by
 * hand: writeToParcel and the parcel constructor must handle the fields in the same order.
 */
package com.instacart.client.authv4.verificationcode

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAuthVerificationCodeKey(
  val email: String,
  override val tag: String = "ICAuthVerificationCodeKey"
) : FragmentKey, Parcelable {

  /**
   * Reads email then tag, matching writeToParcel. If a null string is read, the !! operator throws
   * NullPointerException.
   */
  constructor(parcel: Parcel) : this(
    email = parcel.readString()!!,
    tag = parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(email)
    parcel.writeString(tag)
  }

  /**
   * Zero means no special contents such as file descriptors.
   */
  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ICAuthVerificationCodeKey> {
    override fun createFromParcel(parcel: Parcel): ICAuthVerificationCodeKey {
      return ICAuthVerificationCodeKey(parcel)
    }

    override fun newArray(size: Int): Array<ICAuthVerificationCodeKey?> {
      return arrayOfNulls(size)
    }
  }

}
