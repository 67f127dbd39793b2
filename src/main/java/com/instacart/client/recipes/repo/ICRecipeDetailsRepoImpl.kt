/*
 * Sends a recipe details request to one of two use cases, chosen by the kind of recipe id. The
 * cache key and the id's raw value are passed through unchanged.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICRecipeDetails
import io.reactivex.rxjava3.core.Single

internal class ICRecipeDetailsRepoImpl(
    private val imageRecipeDetailsUseCase: ICImageRecipeDetailsUseCase,
    private val videoRecipeDetailsUseCase: ICVideoRecipeDetailsUseCase,
) : ICRecipeDetailsRepo {
    override fun fetchRecipeDetails(
        cacheKey: String,
        recipeId: ICRecipeId
    ): Single<ICRecipeDetails> {
        // Potluck ids go to the video use case and image ids go to the image use case.
        return when (recipeId) {
            is ICRecipeId.PotluckRecipeId -> videoRecipeDetailsUseCase(cacheKey, recipeId.value)
            is ICRecipeId.ImageRecipeId -> imageRecipeDetailsUseCase(cacheKey, recipeId.value)
        }
    }
}
