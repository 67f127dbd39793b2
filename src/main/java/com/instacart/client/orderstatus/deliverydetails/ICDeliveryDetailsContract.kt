/*
 * Parcelable fragment contract for the delivery details screen; when its view is created it gets
 * the accessibility controller from the view's context, makes a sink from it with this contract's
 * tag, and hands a screen built on that view to a fragment component.
 */
package com.instacart.client.orderstatus.deliverydetails

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICDeliveryDetailsContract(
    val orderId: String,
    val deliveryId: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICDeliveryDetailsRenderModel>(), Parcelable {
    override fun createComponent(view: View): FragmentComponent<ICDeliveryDetailsRenderModel> {
        val accessibility = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
        // The inflated view must be a ViewGroup; any other view fails the cast here.
        val screen = ICDeliveryDetailsScreen(
            rootView = view as ViewGroup,
            accessibilities = accessibility
        )

        return FragmentComponent(screen)
    }
}
