/*
 * Builds the adapter delegate for ICRecipeInstructionRenderModel items, which gets its rows from
 * ICRecipeInstructionViewCreator.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the adapter delegate of the recipe's instruction steps.
 */
class ICRecipeInstructionDelegateFactory {
    /**
     * The class token decides which items reach this delegate, and the creator supplies both the
     * view and its binder.
     */
    fun createDelegate(): ICAdapterDelegate<*, ICRecipeInstructionRenderModel> =
        ICAdapterDelegate.builder(ICRecipeInstructionRenderModel::class.java)
            .build(ICRecipeInstructionViewCreator())
}
