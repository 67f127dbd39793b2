/*
 * Loads spotlight recipes from the collections repo for a cache key and retailer inventory token,
 * and keeps at most the first ten.
 */
package com.instacart.client.recipes.collection.fixed

import com.instacart.client.recipes.model.ICSpotlightRecipe
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

internal class ICSpotlightRecipeDataFormula(
    private val collectionsRepo: ICRecipeCollectionsRepo
) : ICRetryEventFormula<ICSpotlightRecipeDataFormula.Input, List<ICSpotlightRecipe>>() {
    data class Input(
        val cacheKey: String,
        val retailerInventoryToken: String,
    )

    /**
     * take(10) only truncates, so a list of three stays three and an empty list stays empty.
     */
    override fun operation(input: Input): Single<List<ICSpotlightRecipe>> =
        collectionsRepo.spotlightRecipes(input.cacheKey, input.retailerInventoryToken).map { it.take(10) }
}
