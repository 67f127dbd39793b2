/*
 * Identifies the verification screen and carries the phone number, optional calling code and code
 * expiry time through Android parcels.
 */
package com.instacart.client.authv4.phonenumber.verification

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICAuthPhoneNumberVerificationKey(
    override val tag: String = "auth_v4_phone_number_verification",
    val countryCallingCode: String?,
    val phoneNumber: String,
    val codeExpirationTimeInMillis: Long
) : FragmentKey, Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Field order here must match the reads in createFromParcel, or values land in the wrong
   * properties.
   */
  override fun writeToParcel(out: Parcel, flag: Int) {
    out.writeString(tag)
    out.writeString(countryCallingCode)
    out.writeString(phoneNumber)
    out.writeLong(codeExpirationTimeInMillis)
  }

  companion object {
    @field:JvmField val CREATOR = object : Parcelable.Creator<ICAuthPhoneNumberVerificationKey> {
      override fun createFromParcel(parcel: Parcel): ICAuthPhoneNumberVerificationKey {
        // Tag and phone number are asserted non-null and throw if a null was written; only
        // countryCallingCode may come back null.
        return ICAuthPhoneNumberVerificationKey(
            tag = parcel.readString()!!,
            countryCallingCode = parcel.readString(),
            phoneNumber = parcel.readString()!!,
            codeExpirationTimeInMillis = parcel.readLong()
        )
      }

      override fun newArray(size: Int): Array<ICAuthPhoneNumberVerificationKey?> {
        return arrayOfNulls(size)
      }
    }
  }
}
