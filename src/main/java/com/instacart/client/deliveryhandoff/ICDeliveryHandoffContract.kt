/*
 * Describes the delivery handoff fragment as a parcelable contract. It carries the path, order
 * delivery id, tag and layout id, and once the view exists it builds an ICDeliveryHandoffScreen
 * that sends accessibility events through a sink made from the tag. writeToParcel and CREATOR must
 * handle the fields in the same order to restore the contract.
 */
package com.instacart.client.deliveryhandoff

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICDeliveryHandoffContract(
    val path: String,
    val orderDeliveryId: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICDeliveryHandoffRenderModel>() {

  override fun createComponent(view: View): FragmentComponent<ICDeliveryHandoffRenderModel> {
    val accessibility = view.context.entryPoint<ICAccessibilityController>()
    val accessibilityEvents = accessibility.toSink(tag)

    // Only the screen is supplied, and both other component slots are passed as null.
    return FragmentComponent(
        ICDeliveryHandoffScreen(view, accessibilityEvents, view.context.entryPoint()),
        null,
        null
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes three strings and then the int. Any reorder or added field must be matched in
   * createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(path)
    parcel.writeString(orderDeliveryId)
    parcel.writeString(tag)
    parcel.writeInt(layoutId)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ICDeliveryHandoffContract> {
      override fun createFromParcel(parcel: Parcel): ICDeliveryHandoffContract {
        // Reads back in write order. Each !! throws if the parcel holds a null string at that
        // position.
        return ICDeliveryHandoffContract(
            path = parcel.readString()!!,
            orderDeliveryId = parcel.readString()!!,
            tag = parcel.readString()!!,
            layoutId = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<ICDeliveryHandoffContract?> {
        return arrayOfNulls(size)
      }
    }
  }
}
