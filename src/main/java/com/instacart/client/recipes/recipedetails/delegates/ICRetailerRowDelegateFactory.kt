/*
 * Builds two list delegates, each keyed by its model class, with a view builder that inflates the
 * row for that model type.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel

/**
 * Builds the adapter delegates of the recipe's retailer row and its loading lockup.
 */
class ICRetailerRowDelegateFactory {
    /**
     * Sets a custom differ so that rows match by retailer name and rebind whenever the model
     * changes.
     */
    fun createAdapter(): ICAdapterDelegate<*, ICRecipeRetailerRenderModel> =
        ICAdapterDelegate.builder(ICRecipeRetailerRenderModel::class.java).apply {
            differ = ICRetailerCardDiffer()
        }.build(ICRetailerCardViewBuilder())

    /**
     * No differ is set here, so item comparison uses whatever the builder provides by default.
     */
    fun createLockupAdapter(): ICAdapterDelegate<*, ICRecipeRetailerLockupRenderModel> =
        ICAdapterDelegate.builder(ICRecipeRetailerLockupRenderModel::class.java)
            .build(ICRetailerLockupViewBuilder())
}
