/*
 * Holds one paged item collection's state (request key, pagination, loaded items, loading flag and
 * error) and writes it to and reads it from an Android Parcel by hand. createFromParcel must read
 * the fields in exactly the order writeToParcel writes them, or later values are read from the
 * wrong positions.
 */
package com.instacart.client.containeritem.modules.items

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.ICPagination
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.meta.ICErrorModule
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey

data class ICItemCollectionData(
    val requestKey: ICModuleDataRequestKey,
    val pagination: ICPagination = ICPagination.EMPTY,
    val items: List<ICV3Item> = emptyList(),
    val isLoading: Boolean = true,
    val errorModule: ICErrorModule? = null
) : Parcelable {
  /**
   * The page after the current one; for example, page 2 gives 3.
   */
  val nextPage: Int
    get() = pagination.page + 1

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    requestKey.writeToParcel(parcel, flags)
    parcel.writeValue(pagination)
    // The count goes first so createFromParcel knows how many item values to read back.
    parcel.writeInt(items.size)
    items.forEach { parcel.writeValue(it) }
    // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
    parcel.writeInt(if (isLoading) 1 else 0)
    parcel.writeValue(errorModule)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ICItemCollectionData> {
    override fun createFromParcel(parcel: Parcel): ICItemCollectionData {
      return ICItemCollectionData(ICModuleDataRequestKey.CREATOR.createFromParcel(parcel),
          parcel.readValue(ICItemCollectionData::class.java.classLoader) as ICPagination,
          ArrayList<ICV3Item>().apply {
            repeat(parcel.readInt()) {
              add(parcel.readValue(ICItemCollectionData::class.java.classLoader) as ICV3Item)
            }
          },
          parcel.readInt() != 0,
          parcel.readValue(ICItemCollectionData::class.java.classLoader) as ICErrorModule?)
    }

    override fun newArray(size: Int): Array<ICItemCollectionData?> {
      return arrayOfNulls(size)
    }
  }
}
