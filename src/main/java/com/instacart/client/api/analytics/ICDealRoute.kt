/*
 * Holds a deal's source type and value as a Parcelable pair; create turns null inputs into empty
 * strings, so parcels are written and read with non-null values.
 */
package com.instacart.client.api.analytics

import android.os.Parcel
import android.os.Parcelable

data class ICDealRoute(val sourceType: String, val sourceValue: String) : Parcelable {

  /**
   * True only when both fields are empty, as with EMPTY.
   */
  val isEmpty = sourceType.isEmpty() && sourceValue.isEmpty()

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(sourceType)
    out.writeString(sourceValue)
  }

  companion object {
    @JvmField
    val EMPTY = create(null, null)

    @JvmStatic
    fun create(sourceType: String?, sourceValue: String?) = ICDealRoute(sourceType = sourceType ?: "", sourceValue = sourceValue ?: "")
    @JvmField
    val CREATOR: Parcelable.Creator<ICDealRoute> = object : Parcelable.Creator<ICDealRoute> {
      // Reads in the same order writeToParcel writes, and the !! expects both strings to have been
      // written non-null.
      override fun createFromParcel(source: Parcel) = ICDealRoute(
          sourceType = source.readString()!!,
          sourceValue = source.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<ICDealRoute?>(size)
    }
  }
}
