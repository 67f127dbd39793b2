/*
 * Holds the chosen sort value and the selected filter options and moves them through a Parcel,
 * writing the sort string, then the option count, then each option; CREATOR reads them back in
 * that same order.
 */
package com.instacart.client.sortfilter

import android.os.Parcel
import android.os.Parcelable

data class ICSortFilterSelections(
    val selectedSortOptionValue: String? = null,
    val selectedFilters: List<ICSortFilterUi.ICFilterOption> = emptyList()
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICSortFilterSelections> = object : Parcelable.Creator<ICSortFilterSelections> {
      override fun createFromParcel(parcel: Parcel) = ICSortFilterSelections(
          parcel.readString(),
          List(parcel.readInt()) { ICSortFilterUi.ICFilterOption.CREATOR.createFromParcel(parcel) }
      )

      override fun newArray(size: Int) = arrayOfNulls<ICSortFilterSelections>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(selectedSortOptionValue)
    // The count tells List(size) in createFromParcel how many options to read, and an empty list
    // writes 0 and reads back empty.
    out.writeInt(selectedFilters.size)
    for (option in selectedFilters) {
      option.writeToParcel(out, flags)
    }
  }
}
