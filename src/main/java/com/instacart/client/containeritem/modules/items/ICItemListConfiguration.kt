/*
 * Bundles item collection data with an optional saved view state so both are parcelled together.
 * The data is written first through its own writeToParcel and read back first through its CREATOR,
 * so the two orders must stay matched.
 */
package com.instacart.client.containeritem.modules.items

import android.os.Parcel
import android.os.Parcelable

data class ICItemListConfiguration(
    val data: ICItemCollectionData,
    val viewState: Parcelable?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    data.writeToParcel(parcel, flags)
    parcel.writeParcelable(viewState, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ICItemListConfiguration> {
    override fun createFromParcel(parcel: Parcel): ICItemListConfiguration {
      return ICItemListConfiguration(ICItemCollectionData.CREATOR.createFromParcel(parcel),
          parcel.readParcelable(ICItemListConfiguration::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<ICItemListConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
