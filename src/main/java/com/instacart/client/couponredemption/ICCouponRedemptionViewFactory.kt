/*
 * Binds the inflated coupon redemption layout and builds the screen that renders it. The
 * accessibility sink comes from the dependency graph of the view's context. One screen object is
 * passed both as the view provider and as the render view of the returned feature view.
 */
package com.instacart.client.couponredemption

import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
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
    override fun ViewInstance.create(): FeatureView<ICCouponRedemptionRenderModel> {
        val instance = this
        // Binds to the view already inflated from the layout given to LayoutViewFactory, not a new
        // inflation.
        val binding = IcCouponRedemptionScreenBinding.bind(instance.view)
        // The sink is tagged with the key's tag, so announcements belong to this screen.
        val accessibilitySink = ICAndroidDi.getDependency(instance.view.context, ICAccessibilityController::class).toSink(key.tag)

        // A new screen and adapter factory are made for each view instance, so no view state is
        // shared between instances.
        val screen = ICCouponRedemptionScreen(
            binding = binding,
            accessibilitySink = accessibilitySink,
            factory = ICCouponRedemptionAdapterFactory()
        )
        // The same object is passed twice because the screen both supplies the root view and
        // receives render models.
        return instance.featureView(screen, screen)
    }
}
