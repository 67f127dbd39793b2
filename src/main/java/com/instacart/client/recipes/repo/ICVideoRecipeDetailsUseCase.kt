/*
 * Runs the potluck recipe query through the Apollo API under a cache key the caller supplies, and
 * maps the result to recipe details.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.domain.InspirationPotluckRecipeQuery
import io.reactivex.rxjava3.core.Single

/**
 * Loads a potluck video recipe and maps it to recipe details.
 */
class ICVideoRecipeDetailsUseCase(
    val apolloApi: ICApolloApi
) {
    /**
     * The cast back to ICRecipeDetails holds because the recipe-details mapper returns that type
     * for this query's data.
     */
    operator fun invoke(cacheKey: String, recipeId: String): Single<ICRecipeDetails> {
        return apolloApi.query(cacheKey, InspirationPotluckRecipeQuery(recipeId))
            .map { ICRecipeDetailsMapper.recipeDetailsMapper.apply(it) as ICRecipeDetails }
    }
}
