package com.instacart.client.routes

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionFragment
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.fragments.ICFragmentManagerHelper
import com.instacart.client.fragments.setArgument
import com.instacart.client.ui.ICAnimationDelegate

/**
 * Shows the order-status screens that open over the main activity's content, such as the delivery
 * time options of a placed order.
 */
class ICOrderStatusFragmentRouter(
    private val activity: FragmentActivity,
    private val animationDelegate: ICAnimationDelegate,
    private val fragmentManagerHelper: ICFragmentManagerHelper,
) {

    fun showDeliveryOptions(container: View, orderId: String, deliveryId: String) {
        // One options screen at a time; a repeat request while it is open does nothing.
        if (activity.supportFragmentManager.findFragmentByTag(DELIVERY_OPTIONS_TAG) != null) return
        val fragment = ICDeliveryOptionFragment()
        fragment.setArgument("model", ICDeliveryOptionsArguments(orderId = orderId, deliveryId = deliveryId))
        fragmentManagerHelper.pushFragment(
            container,
            fragment,
            DELIVERY_OPTIONS_TAG,
            *animationDelegate.getBottomToTopFragmentAnimations()
        )
    }

    private companion object {
        const val DELIVERY_OPTIONS_TAG = "delivery options"
    }
}
