/*
 * Describes the onboarding animation screen as a parcelable fragment contract that carries an
 * AnimationData, a tag and a layout id. createComponent wraps the given view in an
 * ICOnboardingAnimationScreen. equals, hashCode, toString and the parcel methods all cover the
 * same three properties.
 */
package com.instacart.client.onboarding.animation

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

@Suppress("UNCHECKED_CAST")
class ICOnboardingAnimationFragmentContract(
    val data: AnimationData = AnimationData(),
    override val tag: String = "onboarding animation",
    override val layoutId: Int = R.layout.ic__onboarding_animation_screen
) : FragmentContract<ICOnboardingAnimationFormula.RenderModel>() {
    /**
     * Builds a new screen around the given view on every call; the screen is the only non-null
     * argument handed to the component.
     */
    override fun createComponent(view: View): FragmentComponent<ICOnboardingAnimationFormula.RenderModel> {
        val screen = ICOnboardingAnimationScreen(view)
        return FragmentComponent(screen, null, null)
    }

    /**
     * Two contracts are equal when data, tag and layoutId all match. The data comparison uses
     * AnimationData's property-by-property data-class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICOnboardingAnimationFragmentContract) return false
        if (data != other.data) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICOnboardingAnimationFragmentContract(data=$data, tag=$tag, layoutId=$layoutId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // AnimationData is written first and its CREATOR reads back exactly its own fields. tag
        // and layoutId therefore follow it and must be read after it, in the same order.
        data.writeToParcel(out, flags)
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICOnboardingAnimationFragmentContract> {
            override fun createFromParcel(parcel: Parcel): ICOnboardingAnimationFragmentContract {
                // Kotlin evaluates named arguments in the order they are written here, which keeps
                // these reads aligned with writeToParcel.
                return ICOnboardingAnimationFragmentContract(
                    data = AnimationData.CREATOR.createFromParcel(parcel),
                    tag = parcel.readString() as String,
                    layoutId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ICOnboardingAnimationFragmentContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
