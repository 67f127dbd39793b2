package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the adapter delegate of the nutrition fact rows.
 */
class ICNutritionFactDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICNutritionFactRenderModel> =
        ICAdapterDelegate.builder(ICNutritionFactRenderModel::class.java).build(ICNutritionFactViewFactory(this))
}
