/*
 * Identifies the auth home fragment by its tag alone, and is parcelable so it can be saved and
 * restored.
 */
package com.instacart.client.authv4.home

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

class ICAuthHomeKey @JvmOverloads constructor(
  override val tag: String = "auth_v4_home"
) : FragmentKey {

  /**
   * Two keys are equal exactly when their tags match, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICAuthHomeKey) return false

    if (tag != other.tag) return false

    return true
  }

  override fun hashCode(): Int {
    return tag.hashCode()
  }

  override fun toString(): String {
    return "ICAuthHomeKey(tag=$tag)"
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(tag)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ICAuthHomeKey> = object : Parcelable.Creator<ICAuthHomeKey> {
      // Reads back the single string written by writeToParcel, and the !! throws if the parcel
      // holds null there.
      override fun createFromParcel(source: Parcel): ICAuthHomeKey = ICAuthHomeKey(
        tag = source.readString()!!
      )

      override fun newArray(size: Int): Array<ICAuthHomeKey?> = arrayOfNulls(size)
    }
  }
}
