/*
 * Describes the signup email screen as a parcelable fragment key holding a tag and a guest flag.
 * Written and read back in the same order: tag string, then guest as int 1 or 0.
 */
package com.instacart.client.authv4.signup.email

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAuthSignupEmailKey(
    override val tag: String = "auth_v4_signup_email",
    val isGuest: Boolean = false
) : FragmentKey {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ICAuthSignupEmailKey> = object : Parcelable.Creator<ICAuthSignupEmailKey> {
      // The `!!` throws if the parcel held a null tag.
      override fun createFromParcel(parcel: Parcel) = ICAuthSignupEmailKey(parcel.readString()!!, parcel.readInt() != 0)
      override fun newArray(size: Int): Array<ICAuthSignupEmailKey?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(tag)
    out.writeInt(if (isGuest) 1 else 0)
  }
}
