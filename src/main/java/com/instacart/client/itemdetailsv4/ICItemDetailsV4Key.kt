/*
 * Identifies one item details screen by two ids and a tag, and implements Parcelable by hand so
 * the key can be written to and rebuilt from a Parcel.
 */
package com.instacart.client.itemdetailsv4

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

@Suppress("ParcelCreator")
data class ICItemDetailsV4Key(
  val v3Id: String,
  val v4Id: String,
  override val tag: String
) : FragmentKey, Parcelable {

  override fun describeContents(): Int = 0

  /**
   * The three strings are written in this order, and createFromParcel reads them back in the same
   * order. Changing one side alone would swap fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(v3Id)
    out.writeString(v4Id)
    out.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICItemDetailsV4Key> = object : Parcelable.Creator<ICItemDetailsV4Key> {
      // A null read for any field throws, since every property is non-null.
      override fun createFromParcel(parcel: Parcel) = ICItemDetailsV4Key(
        v3Id = parcel.readString()!!,
        v4Id = parcel.readString()!!,
        tag = parcel.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<ICItemDetailsV4Key>(size)
    }
  }
}
