package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the adapter delegates of the recipe page's text rows and their single line lockups.
 */
class ICRecipePageTextDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICRecipePageTextRenderModel> =
        ICAdapterDelegate.builder(ICRecipePageTextRenderModel::class.java).apply {
            differ = ICRecipePageTextDiffer()
        }.build(ICRecipePageTextInflater())

    fun createSingleLineLockupDelegate(): ICAdapterDelegate<*, ICSingleLinePageTextLockupRenderModel> =
        ICAdapterDelegate.builder(ICSingleLinePageTextLockupRenderModel::class.java)
            .build(ICSingleLinePageTextLockupInflater())
}
