/*
 * Describes the tip choice screen as a parcelable fragment contract. It names the tag and layout,
 * builds the screen component from the inflated view, and writes the tag and layout id to a parcel
 * so the contract can be rebuilt later.
 */
package com.instacart.client.checkout.v3.tip

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

internal data class ICTipChoiceContract(
    override val tag: String = "tip choice",
    override val layoutId: Int = R.layout.ic__screen_tip_choice
) : FragmentContract<ICTipChoiceRenderModel>() {

  override fun createComponent(view: View): FragmentComponent<ICTipChoiceRenderModel> {
    val controller = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class)
    // The cast throws if the layout root is not a ViewGroup.
    return FragmentComponent(ICTipChoiceScreen(view as ViewGroup, controller.toSink(tag)), null, null)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Fields must be written in the order createFromParcel reads them: the tag first, then the
    // layout id.
    out.writeString(tag)
    out.writeInt(layoutId)
  }

  companion object {
    /**
     * Exposes CREATOR as a static Java field, where Parcelable lookup expects it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ICTipChoiceContract> = object : Parcelable.Creator<ICTipChoiceContract> {
      override fun createFromParcel(parcel: Parcel): ICTipChoiceContract {
        return ICTipChoiceContract(parcel.readString()!!, parcel.readInt())
      }

      override fun newArray(size: Int): Array<ICTipChoiceContract?> {
        return arrayOfNulls(size)
      }
    }
  }
}
