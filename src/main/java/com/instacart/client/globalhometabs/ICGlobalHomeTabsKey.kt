/*
 * Fragment key for the tabs screen, parcelled as just its tag; createFromParcel reads the tag back
 * and throws NullPointerException through !! if the string is null.
 */
package com.instacart.client.globalhometabs

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICGlobalHomeTabsKey(
    override val tag: String = "ICGlobalHomeTabsKey"
) : FragmentKey, Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Writes only tag, the single value createFromParcel reads back.
   */
  override fun writeToParcel(output: Parcel, flags: Int) {
    output.writeString(tag)
  }

  companion object CREATOR : Parcelable.Creator<ICGlobalHomeTabsKey> {
    override fun createFromParcel(parcel: Parcel): ICGlobalHomeTabsKey {
      return ICGlobalHomeTabsKey(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ICGlobalHomeTabsKey?> {
      return arrayOfNulls(size)
    }
  }
}
