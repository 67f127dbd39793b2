/*
 * Carries a cart id and its current name in a Parcel so the rename dialog can receive them as a
 * fragment argument. writeToParcel and CREATOR must handle the two strings in the same order.
 */
package com.instacart.client.groupcart

import android.os.Parcel
import android.os.Parcelable

data class ICGroupCartDialogData(
  val cartId: String,
  val currentCartName: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(cartId)
    dest.writeString(currentCartName)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ICGroupCartDialogData> = object : Parcelable.Creator<ICGroupCartDialogData> {
      // Reads the fields in the order writeToParcel wrote them. A null string fails the non-null
      // assertion.
      override fun createFromParcel(source: Parcel): ICGroupCartDialogData = ICGroupCartDialogData(
        cartId = source.readString()!!,
        currentCartName = source.readString()!!
      )

      override fun newArray(size: Int): Array<ICGroupCartDialogData?> = Array(size) { null }
    }
  }
}
