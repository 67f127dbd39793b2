/*
 * Inflates the item details layout and, for each view instance it creates, binds the layout and
 * builds the screen with its list delegate factories.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.itemdetailsv4.databinding.IcItemDetailsV4ScreenBinding
import com.instacart.client.itemdetailsv4.ui.coupon.ICItemCouponDelegateFactoryImpl
import com.instacart.client.itemdetailsv4.ui.price.ICDealPriceDelegateFactoryImpl
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICItemDetailsV4ViewFactory(val component: ICItemDetailsV4FeatureFactory.Component) : LayoutViewFactory<ICItemDetailsV4RenderModel>(R.layout.ic__item_details_v4_screen) {
  override fun ViewInstance.create(): FeatureView<ICItemDetailsV4RenderModel> {
    val binding = IcItemDetailsV4ScreenBinding.bind(view)
    // The list delegates are built from the dependencies held by the generated component
    val dependencies = (component as DaggerICItemDetailsV4FeatureFactory_Component).dependencies
    // The badge renderer factory is requested twice, once directly and once for the deal price
    // delegates. The coupon delegate factory is built with no dependencies.
    val feature = ICItemDetailsV4Screen(
      binding = binding,
      injector = ICItemDetailsV4DelegateFactories(
        dependencies.itemVariantThumbnailRowDelegateFactory(),
        dependencies.itemCardCarouselDelegateFactory(),
        dependencies.itemBadgeRendererFactory(),
        ICItemCouponDelegateFactoryImpl(),
        ICDealPriceDelegateFactoryImpl(
          badgeRendererFactory = dependencies.itemBadgeRendererFactory()
        )
      )
    )
    // Wraps the screen so that render models from the feature state are delivered to it.
    return featureView(feature)
  }
}
