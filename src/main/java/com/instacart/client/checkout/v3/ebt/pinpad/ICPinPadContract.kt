/*
 * Parcelable fragment contract for the EBT pin pad screen, with a default tag and layout and a
 * payment method id that travels with it; its component wraps the view in ICPinPadScreen.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import android.view.View
import android.view.ViewGroup

import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICPinPadContract(
    override val tag: String = "pin pad screen for EBT in checkout",
    val ebtPaymentMethodId: String,
    override val layoutId: Int = R.layout.ic__screen_pin_pad
) : FragmentContract<ICPinPadRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICPinPadRenderModel> {
        // The cast requires the layout root to be a ViewGroup, or it throws ClassCastException;
        // accessibility output is routed under this contract's tag.
        val screen = ICPinPadScreen(view as ViewGroup, accessibilityControllerFor(view.context).toSink(tag))
        return FragmentComponent(screen, null, null)
    }
}
