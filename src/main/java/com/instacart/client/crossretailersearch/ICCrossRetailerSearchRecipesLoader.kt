/*
 * Supplies a Single that fetches recipe cards for the given ids from the formula's recipe cards
 * repo, then maps them to search recipe results through ICCrossRetailerSearchRecipeMapper.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import io.reactivex.rxjava3.core.Single

private class ICCrossRetailerSearchRecipesLoader(
    private val formula: ICCrossRetailerSearchFormula,
    private val configuration: ICLoggedInAppConfiguration,
    private val recipeIds: List<String>
) : () -> Single<List<ICCrossRetailerSearchRecipeResult>> {
    override fun invoke(): Single<List<ICCrossRetailerSearchRecipeResult>> {
        // configuration.bundle is read on each invoke, not at construction, so every call uses the
        // cache key current at that moment.
        return formula.recipeCardsRepo.recipes(
            configuration.bundle.cacheKey,
            recipeIds
        )
            .map(ICCrossRetailerSearchRecipeMapper)
    }
}
