/*
 * Describes the authentication screen fragment by its tag, layout and guest flag, and builds the
 * screen component from the inflated view. It is parcelable by hand: fields are written in a fixed
 * order that the creator must read back in exactly the same order.
 */
package com.instacart.client.auth

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICAuthFragmentContract(
  override val tag: String = "authentication",
  override val layoutId: Int = R.layout.ic__auth_screen,
  val isGuest: Boolean
) : FragmentContract<ICAuthRenderModel>(), Parcelable {

  /**
   * Requires the inflated root to be a ViewGroup, because any other view fails the cast.
   */
  override fun createComponent(view: View): FragmentComponent<ICAuthRenderModel> {
    return FragmentComponent(
      ICAuthScreen(view as ViewGroup),
      null,
      null
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(tag)
    parcel.writeInt(layoutId)
    // Booleans travel as ints: true writes 1, and reading treats any non-zero value as true.
    parcel.writeInt(if (isGuest) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ICAuthFragmentContract> {
    override fun createFromParcel(parcel: Parcel): ICAuthFragmentContract {
      return ICAuthFragmentContract(
        tag = parcel.readString() as String,
        layoutId = parcel.readInt(),
        isGuest = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<ICAuthFragmentContract?> {
      return arrayOfNulls(size)
    }
  }
}
