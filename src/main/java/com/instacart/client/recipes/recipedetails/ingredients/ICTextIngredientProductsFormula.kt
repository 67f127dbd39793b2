/*
 * Fetches products for each ingredient text in parallel, one repository call per text, and merges
 * them into a single map keyed by text. That map is this formula's operation result.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

internal class ICTextIngredientProductsFormula(
    private val repo: ICIngredientProductRepo
) : ICRetryEventFormula<ICTextIngredientProductsFormula.Input, Any>() {

    data class Input(val cacheKey: String, val ingredientTexts: List<String>, val retailerInventoryToken: String)

    override fun operation(input: Input): Single<Any> {
        /**
         * Zip emits only after every call succeeds, and one failure fails the whole result. If
         * texts repeat, toMap keeps the last result for that text.
         */
        return Single.zip<Any, Any>(
            input.ingredientTexts.map { ref ->
                repo.textProduct(
                    cacheKey = input.cacheKey,
                    inventoryToken = input.retailerInventoryToken,
                    ingredientText = ref
                )
            }
        ) { results ->
            // pairs each ingredient text with the products fetched for it
            input.ingredientTexts.zip(results.toList()).toMap()
        }
    }
}
