/*
 * Bundles three delegate factories, for trackable rows, recipe cards and loading rows, into one
 * object that can be passed as a unit; the class has no behavior of its own.
 */
package com.instacart.client.yourrecipes

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory

class ICYourRecipesAdapterFactory(
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory,
    val recipeCardDelegateFactory: ICRecipeCardDelegateFactory,
    val loadingDelegateFactory: ICLoadingDelegateFactory
)
