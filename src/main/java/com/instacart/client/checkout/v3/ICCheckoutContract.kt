/*
 * Describes the checkout v3 container fragment by path, tag and layout, and builds its component
 * from the inflated view.
 */
package com.instacart.client.checkout.v3

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the contract and its path can be stored in a bundle and restored.
 */
@Parcelize
data class ICCheckoutContract(
    internal val path: String,
    override val tag: String = "checkout v3 container",
    override val layoutId: Int = R.layout.ic__checkout_v3_screen
) : FragmentContract<ICCheckoutRenderModel>() {
    override fun createComponent(view: View): FragmentComponent<ICCheckoutRenderModel> {
        val screen = ICCheckoutV3Screen(view)
        // One screen instance fills both of the first two component slots.
        return FragmentComponent(screen, screen, null)
    }
}
