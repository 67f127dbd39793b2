/*
 * Holds four adapter delegate factories together in one object so they can be passed along as a
 * single unit; it has no behavior of its own.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesDelegateFactory
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipesDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICTileColumnAdapterDelegateFactory

/**
 * Each factory is a read-only property that is set once through the constructor.
 */
class ICRecipesCollectionAdapterFactory(
    val recipeBoxAdapterDelegateFactory: ICTileColumnAdapterDelegateFactory,
    val imageRecipeCarouselDelegateFactory: ICImageRecipeCarouselDelegateFactory,
    val spotlightRecipesDelegateFactory: ICSpotlightRecipesDelegateFactory,
    val themesDelegateFactory: ICRecipeThemesDelegateFactory
)
