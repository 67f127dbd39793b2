/*
 * Inflates the brand pages layout and, for each view instance, binds it, builds an ICPickupRouter
 * from the component's trackable-row and divider delegate factories, and returns a new
 * ICBrandPagesScreen as the feature view.
 */
package com.instacart.client.brandpages

import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.routes.ICPickupRouter
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICBrandPagesViewFactory(
    private val component: ICBrandPagesFeatureFactory.Component
) : LayoutViewFactory<ICBrandPagesRenderModel>(R.layout.ic__brand_pages_screen) {
    override fun ViewInstance.create(): FeatureView<ICBrandPagesRenderModel> {
        val binding = IcBrandPagesScreenBinding.bind(view)
        val router = ICPickupRouter(component.trackableDelegateFactory(), component.dividerDelegateFactory())
        return featureView(ICBrandPagesScreen(binding, router))
    }
}
