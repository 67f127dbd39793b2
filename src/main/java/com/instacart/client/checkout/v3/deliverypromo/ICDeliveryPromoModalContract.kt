/*
 * Describes the delivery promo modal as a parcelable fragment contract that carries a path, a
 * default tag and a layout. It builds the screen component from the inflated view once the
 * fragment has one.
 */
package com.instacart.client.checkout.v3.deliverypromo

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICDeliveryPromoModalContract(
    val path: String,
    override val tag: String = "delivery promo modal",
    @LayoutRes override val layoutId: Int = R.layout.ic__checkout_delivery_promo_screen,
) : FragmentContract<ICDeliveryPromoScreenRenderModel>() {
    /**
     * The root view must be a ViewGroup or the cast throws. The tag also names the accessibility
     * sink, and the last two constructor arguments are passed as null.
     */
    override fun createComponent(view: View): FragmentComponent<ICDeliveryPromoScreenRenderModel> {
        return FragmentComponent(
            ICDeliveryPromoScreen(
                rootView = view as ViewGroup,
                sink = accessibilityControllerFor(view.context).toSink(tag),
            ),
            null,
            null,
        )
    }
}
