/*
 * Inflates the order-status layout, binds its views and builds the screen with a map delegate and
 * an appeasement-banner delegate factory taken from the DI component.
 */
package com.instacart.client.orderstatus

import com.instacart.client.order.status.databinding.IcOrderStatusScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICOrderStatusViewFactory(
    private val component: ICOrderStatusDI.Component
) : LayoutViewFactory<ICOrderStatusRenderModel>(R.layout.ic__order_status__screen) {
    override fun ViewInstance.create(): FeatureView<ICOrderStatusRenderModel> {
        // The binding is attached to the view that was just inflated from the layout passed to the
        // superclass.
        val viewBinding = IcOrderStatusScreenBinding.bind(view)
        val screen = ICOrderStatusScreen(
            binding = viewBinding,
            mapDelegate = component.mapDelegate(),
            appeasementDelegatesFactory = component.orderAppeasementBannerDelegateFactory()
        )
        // The screen is passed as both arguments, so one object fills both of featureView's roles.
        return featureView(screen, screen)
    }
}
