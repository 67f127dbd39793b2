/*
 * Describes the parcelable track-delivery fragment screen, identified by an order id and an
 * optional delivery id, with a default tag and layout, and builds the screen from the inflated
 * view.
 */
package com.instacart.client.trackdelivery

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICTrackDeliveryContract(
    val orderId: String,
    val orderDeliveryId: String? = null,
    override val tag: String = "track-delivery-screen",
    override val layoutId: Int = R.layout.ic__track_delivery_screen,
) : FragmentContract<ICTrackDeliveryFormula.ICTrackDeliveryRenderModel>(), Parcelable {
    override fun createComponent(view: View): FragmentComponent<ICTrackDeliveryFormula.ICTrackDeliveryRenderModel> {
        // The cast throws ClassCastException if the layout's root view is not a ViewGroup.
        val screen = ICTrackDeliveryScreen(view as ViewGroup)
        return FragmentComponent(screen, screen, null)
    }
}
