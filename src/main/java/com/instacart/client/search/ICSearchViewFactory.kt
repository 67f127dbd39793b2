/*
 * Inflates the search screen layout and ties it to ICSearchRenderModel updates. For each view
 * instance it binds the layout, gets an accessibility sink from the context's dependency lookup
 * tagged with the search key's tag, and builds an adapter factory from the row delegate factories
 * the component supplies. All three go into ICSearchScreen, which is wrapped as the feature view.
 */
package com.instacart.client.search

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.getDependency
import com.instacart.client.promotedaisles.ICPromotedItemCardCarouselDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.search.databinding.IcSearchScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactory
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The component supplies the row delegate factories; the key contributes only its tag, which
 * labels the accessibility sink.
 */
internal class ICSearchViewFactory(
    val component: ICSearchFeatureFactory.Component,
    val key: ICSearchKey
) : LayoutViewFactory<ICSearchRenderModel>(R.layout.ic__search_screen) {
    /**
     * Runs once per created view instance, so each view gets its own binding, sink and adapter
     * factory, with the component's factory methods called again each time.
     */
    override fun ViewInstance.create(): FeatureView<ICSearchRenderModel> {
        return featureView(ICSearchScreen(
            binding = IcSearchScreenBinding.bind(view),
            accessibilitySink = view.context.getDependency(ICAccessibilityController::class).toSink(key.tag),
            adapterFactory = ICSearchAdapterFactory(
                itemCardBDelegateFactory = component.itemCardBDelegateFactory(),
                itemCardCDelegateFactory = component.itemCardCDelegateFactory(),
                itemCardXLDelegateFactory = component.itemCardXLDelegateFactory(),
                itemCarouselDelegateFactory = component.itemCardCarouselDelegateFactory(),
                trackableDelegateFactory = component.trackableRowDelegateFactory(),
                recipeCardDelegateFactory = component.recipeCardCarouselDelegateFactory(),
                promotedItemCardCarouselDelegateFactory = component.promotedItemCardCarouselDelegateFactory(),
                dividerDelegateFactory = component.dividerDelegateFactory()
            )
        ))
    }
}
