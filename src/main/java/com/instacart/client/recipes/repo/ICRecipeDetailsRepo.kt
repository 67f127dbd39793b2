/*
 * Declares the contract for loading one recipe's details as a Single, keyed by a cache key.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICRecipeDetails
import io.reactivex.rxjava3.core.Single

interface ICRecipeDetailsRepo {
    fun fetchRecipeDetails(
        cacheKey: String,
        recipeId: ICRecipeId
    ): Single<ICRecipeDetails>

}
