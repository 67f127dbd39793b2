/*
 * Identifies an order-items screen by its order and delivery ids and makes itself Parcelable by
 * hand, writing and reading the two strings in the same order.
 */
package com.instacart.client.orderstatus.items

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICOrderItemsKey(
    val orderId: String,
    val deliveryId: String
) : FragmentKey {
  /**
   * Every key shares this fixed tag, whatever its ids.
   */
  override val tag: String = "order status - items"

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(orderId)
    out.writeString(deliveryId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICOrderItemsKey> = object : Parcelable.Creator<ICOrderItemsKey> {

      // Reads orderId then deliveryId, the order writeToParcel used; !! throws if either string
      // comes back null.
      override fun createFromParcel(parcel: Parcel) = ICOrderItemsKey(
          orderId = parcel.readString()!!,
          deliveryId = parcel.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<ICOrderItemsKey>(size)
    }
  }
}
