/*
 * Describes the onboarding pickup screen as a parcelable fragment contract. It carries a container
 * path and defaults for tag and layout, and its component wraps the inflated view in
 * ICOnboardingPickupScreen, which renders each RenderModel.
 */
package com.instacart.client.onboarding.pickup

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICOnboardingPickupFragmentContract(
    val containerPath: String,
    override val tag: String = "onboarding pickup",
    override val layoutId: Int = R.layout.ic__onboarding_pickup_screen
) : FragmentContract<ICOnboardingPickupFormula.RenderModel>() {
    /**
     * Each call builds a new screen bound to the given view.
     */
    override fun createComponent(view: View): FragmentComponent<ICOnboardingPickupFormula.RenderModel> {
        return FragmentComponent(ICOnboardingPickupScreen(view))
    }
}
