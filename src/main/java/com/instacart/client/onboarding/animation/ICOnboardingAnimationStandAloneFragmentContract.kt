/*
 * Describes a standalone fragment that shows the onboarding animation screen, giving its tag and
 * layout and building an ICOnboardingAnimationScreen on the inflated view. It is Parcelable, so
 * the contract can be saved and rebuilt with its AnimationData.
 */
package com.instacart.client.onboarding.animation

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICOnboardingAnimationStandAloneFragmentContract(
    val data: AnimationData,
    override val tag: String = "onboarding animation",
    override val layoutId: Int = R.layout.ic__onboarding_animation_screen,
) : FragmentContract<ICOnboardingAnimationFormula.RenderModel>() {

  override fun createComponent(view: View): FragmentComponent<ICOnboardingAnimationFormula.RenderModel> {
    return FragmentComponent(
        ICOnboardingAnimationScreen(view),
        null,
        null
    )
  }

  override fun describeContents(): Int = 0

  /**
   * The write order is data, then tag, then layoutId. createFromParcel reads in exactly this
   * order, so a change to either side must be made in both.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    data.writeToParcel(parcel, flags)
    parcel.writeString(tag)
    parcel.writeInt(layoutId)
  }

  companion object CREATOR : Parcelable.Creator<ICOnboardingAnimationStandAloneFragmentContract> {
    override fun createFromParcel(parcel: Parcel) = ICOnboardingAnimationStandAloneFragmentContract(
        data = AnimationData.CREATOR.createFromParcel(parcel),
        tag = parcel.readString()!!,
        layoutId = parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<ICOnboardingAnimationStandAloneFragmentContract?>(size)
  }
}
