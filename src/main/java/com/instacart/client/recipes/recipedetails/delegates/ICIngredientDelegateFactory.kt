/*
 * Gives each ingredient render model type its own differ and view factory, and passes the caller's
 * span count to both, so the product cards and the loading lockups that stand in for them share
 * one row layout.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel

/**
 * Builds the adapter delegates of the ingredient product cards and their loading lockups, laid out
 * spanCount to a row.
 */
class ICIngredientDelegateFactory {
    fun createDelegate(spanCount: Int): ICAdapterDelegate<*, ICIngredientRenderModel.ICIngredientProductRenderModel> =
        ICAdapterDelegate.builder(ICIngredientRenderModel.ICIngredientProductRenderModel::class.java).apply {
            // For product models the differ counts any two as the same item, so only the equality
            // check in areContentsTheSame decides whether a row changes.
            differ = ICIngredientProductDiffer()
            this.spanCount = spanCount
        }.build(ICIngredientProductViewFactory())

    fun createLockupDelegate(spanCount: Int): ICAdapterDelegate<*, ICIngredientRenderModel.ICIngredientLockupRenderModel> =
        ICAdapterDelegate.builder(ICIngredientRenderModel.ICIngredientLockupRenderModel::class.java).apply {
            differ = ICIngredientLockupDiffer()
            this.spanCount = spanCount
        }.build(ICIngredientLockupViewFactory())
}
