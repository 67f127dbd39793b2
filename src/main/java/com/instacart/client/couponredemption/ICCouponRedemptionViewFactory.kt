package com.instacart.client.couponredemption

import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICCouponRedemptionViewFactory(
    private val component: ICCouponRedemptionFeatureFactory.Component,
    private val key: ICCouponRedemptionKey
) : LayoutViewFactory<ICCouponRedemptionRenderModel>(
    R.layout.ic__coupon_redemption_screen
) {
    override fun create(instance: ViewInstance): FeatureView<ICCouponRedemptionRenderModel> {
        val binding = IcCouponRedemptionScreenBinding.bind(instance.view)
        // Scoped values are looked up by the key's tag, so the accessibility controller belongs to
        // this screen's own scope.
        val scopeResolver = instance.view.context.scopeResolver(key.tag)
        val accessibilitySink = scopeResolver.getScopedValue<ICAccessibilityController>().toSink(key.tag)

        val screen = ICCouponRedemptionScreen(
            binding = binding,
            accessibilitySink = accessibilitySink,
            factory = ICCouponRedemptionAdapterFactory()
        )
        // The screen serves as both the view provider and the render view, so one instance owns
        // the layout and its rendering.
        return instance.featureView(screen, screen)
    }
}
