/*
 * Supplies recipe details to the retry-event formula base: operation forwards each Input's cache
 * key and recipe id to the repository and returns its Single unchanged.
 */
package com.instacart.client.recipes.recipedetails.details

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.repo.ICRecipeDetailsRepo
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

internal class ICRecipeDetailsDataFormula(
    private val recipeDetailsRepo: ICRecipeDetailsRepo
) : ICRetryEventFormula<ICRecipeDetailsDataFormula.Input, ICRecipeDetails>() {
    /**
     * A data class, so two inputs with the same cache key and recipe id compare equal.
     */
    internal data class Input(
        internal val cacheKey: String,
        internal val recipeId: ICRecipeId
    )

    override fun operation(input: Input): Single<ICRecipeDetails> {
        return recipeDetailsRepo.fetchRecipeDetails(input.cacheKey, input.recipeId)
    }
}
