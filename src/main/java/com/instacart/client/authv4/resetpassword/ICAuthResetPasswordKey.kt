/*
 * Fragment key for the reset-password screen, written to and read back from a Parcel by hand.
 */
package com.instacart.client.authv4.resetpassword

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICAuthResetPasswordKey(
    override val tag: String = "auth_v4_reset_password",
    val isGuest: Boolean = false
) : FragmentKey, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The field order must match createFromParcel: the tag first, then isGuest stored as 1 or 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(tag)
    out.writeInt(if (isGuest) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICAuthResetPasswordKey> = object : Parcelable.Creator<ICAuthResetPasswordKey> {
      // Any non-zero int reads back as true; the non-null assertion fails if the parcel holds a
      // null tag.
      override fun createFromParcel(parcel: Parcel) = ICAuthResetPasswordKey(
          parcel.readString()!!,
          parcel.readInt() != 0
      )

      override fun newArray(size: Int) = arrayOfNulls<ICAuthResetPasswordKey>(size)
    }
  }
}
