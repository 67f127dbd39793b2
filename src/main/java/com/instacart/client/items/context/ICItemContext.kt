/*
 * Models where an item is shown, either the cart singleton or a specific order, as parcelable
 * values whose write and read steps must stay in matching order.
 */
package com.instacart.client.items.context

import android.os.Parcel
import android.os.Parcelable

sealed class ICItemContext : Parcelable {

  /**
   * Item context for the cart
   */
  object Cart : ICItemContext() {
    @JvmField
    val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
      override fun createFromParcel(source: Parcel): Cart {
        // Discards the marker int written below so parcel reads stay aligned, then returns the
        // singleton.
        source.readInt()
        return Cart
      }
      override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  /**
   * Item context for an order
   */
  data class Order(
    val orderId: String,
    val isOrderChanges: Boolean
  ) : ICItemContext() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
        // Reads orderId then the flag, mirroring writeToParcel; any nonzero int decodes as true.
        override fun createFromParcel(source: Parcel): Order = Order(source.readString()!!, source.readInt() != 0)
        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(orderId)
      writeInt((if (isOrderChanges) 1 else 0))
    }
  }
}
