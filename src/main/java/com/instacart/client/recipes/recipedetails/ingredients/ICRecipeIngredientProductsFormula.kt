/*
 * Loads the products that match a recipe's ingredients through the repo. It requests at most ten
 * products, then keeps the entries for the given ingredients.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICRecipeIngredientProductsFormula(
    val repo: ICIngredientProductRepo
) : ICRetryEventFormula<ICRecipeIngredientProductsFormula.Input, ICIngredientProductsOutput>() {

    /**
     * The full repo result is narrowed with forIngredients, so the output only covers the
     * ingredients passed in the input.
     */
    override fun operation(input: Input): Single<ICIngredientProductsOutput> = repo.getProductsForIngredient(
        cacheKey = input.cacheKey,
        inventoryToken = input.retailerInventoryToken,
        recipeId = input.recipeId,
        limit = 10
    ).map { result -> result.forIngredients(input.ingredients) }

    data class Input(
        val cacheKey: String,
        val recipeId: String,
        val ingredients: List<ICRecipeIngredient>,
        val retailerInventoryToken: String
    )
}
