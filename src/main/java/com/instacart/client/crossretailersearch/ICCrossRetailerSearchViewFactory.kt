package com.instacart.client.crossretailersearch

import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * Inflates the container screen (top navigation layout with a recycler) and builds the search
 * screen on it with the delegate factories of the component.
 */
internal class ICCrossRetailerSearchViewFactory(
    val component: ICCrossRetailerSearchFeatureFactory.Component
) : LayoutViewFactory<ICCrossRetailerSearchRenderModel>(R.layout.ic__container_screen_ids) {

    override fun ViewInstance.create(): FeatureView<ICCrossRetailerSearchRenderModel> =
        featureView(ICCrossRetailerSearchScreen(
            IcContainerScreenIdsBinding.bind(view),
            component,
        ))
}
