/*
 * Holds the display switches and item context for an item detail screen and writes them to a
 * Parcel by hand. Every toggle defaults to on, and the context defaults to Cart.
 */
package com.instacart.client.itemdetail.fullscreen

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.items.context.ICItemContext

data class ICItemDetailFlags(
  val isFooterEnabled: Boolean = true,
  val arePricingUpdatesEnabled: Boolean = true,
  val isSoldOutStylingEnabled: Boolean = true,
  val itemContext: ICItemContext = ICItemContext.Cart
) : Parcelable {
  companion object {
    @JvmField
    val DEFAULT = ICItemDetailFlags()

    @JvmField
    val CREATOR: Parcelable.Creator<ICItemDetailFlags> = object : Parcelable.Creator<ICItemDetailFlags> {
      override fun createFromParcel(parcel: Parcel): ICItemDetailFlags {
        // Reads must match the order in writeToParcel: three ints, then the item context.
        // Reordering either side would put values into the wrong fields.
        return ICItemDetailFlags(
          isFooterEnabled = parcel.readInt() != 0,
          arePricingUpdatesEnabled = parcel.readInt() != 0,
          isSoldOutStylingEnabled = parcel.readInt() != 0,
          itemContext = parcel.readParcelable(ICItemDetailFlags::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<ICItemDetailFlags?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Each boolean is written as 1 or 0, and any nonzero value reads back as true.
    out.writeInt(if (isFooterEnabled) 1 else 0)
    out.writeInt(if (arePricingUpdatesEnabled) 1 else 0)
    out.writeInt(if (isSoldOutStylingEnabled) 1 else 0)
    out.writeParcelable(itemContext, flags)
  }
}
