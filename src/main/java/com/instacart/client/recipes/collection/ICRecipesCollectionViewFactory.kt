/*
 * Inflates the recipes collection layout and wraps it in a feature view backed by
 * ICRecipesCollectionScreen. Each call to create binds the inflated view and builds a new adapter
 * factory from the component's dependencies. That adapter factory then feeds the screen's list
 * delegates.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.order.status.databinding.IcDeliveryDetailsScreenBinding
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipesDelegateFactory
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICRecipesCollectionViewFactory(
    private val component: ICRecipesCollectionFeatureFactory.Component,
) : LayoutViewFactory<ICRecipesCollectionRenderModel>(R.layout.ic__recipes_collection_screen) {
    /**
     * Runs once per view instance, so every screen gets its own binding and its own adapter
     * factory.
     */
    override fun ViewInstance.create(): FeatureView<ICRecipesCollectionRenderModel> = featureView(
        ICRecipesCollectionScreen(
            binding = IcDeliveryDetailsScreenBinding.bind(view),
            delegateFactory = component.toAdapterFactory()
        )
    )

    /**
     * The recipe box and carousel factories are taken directly from dependencies, while the
     * spotlight and themes factories are constructed here. Each of these two asks dependencies
     * separately for its compose delegate and image factories.
     */
    private fun ICRecipesCollectionFeatureFactory.Component.toAdapterFactory(): ICRecipesCollectionAdapterFactory {
        return ICRecipesCollectionAdapterFactory(
            recipeBoxAdapterDelegateFactory = dependencies.tileColumnAdapterDelegateFactory(),
            imageRecipeCarouselDelegateFactory = dependencies.imageRecipeCarouselDelegateFactory(),
            spotlightRecipesDelegateFactory = ICSpotlightRecipesDelegateFactory(
                composeDelegateFactory = dependencies.composeDelegateFactory(),
                imageFactory = dependencies.imageFactory(),
                timeTextFactory = dependencies.timeTextFactory()
            ),
            themesDelegateFactory = ICRecipeThemesDelegateFactory(
                composeDelegateFactory = dependencies.composeDelegateFactory(),
                imageFactory = dependencies.imageFactory()
            )
        )
    }
}
