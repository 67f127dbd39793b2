/*
 * Fetches recipe details through the Apollo API under a caller-given cache key and converts each
 * response with the recipe branch of ICImageRecipeDetailsMapper.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.domain.RecipeDetailQuery
import io.reactivex.rxjava3.core.Single

class ICImageRecipeDetailsUseCase(
    val apolloApi: ICApolloApi,
) {
    /**
     * A response without the recipe, its instructions or its name fails the Single.
     */
    operator fun invoke(cacheKey: String, recipeId: String): Single<ICRecipeDetails> {
        // Each response builds a new mapper; a null mapping result is raised as
        // NoSuchElementException naming the recipe id.
        return apolloApi.query(cacheKey, RecipeDetailQuery(recipeId))
            .map { data ->
                ICImageRecipeDetailsMapper(this).apply(data) as? ICRecipeDetails
                    ?: throw NoSuchElementException("No recipe details for $recipeId")
            }
    }
}
