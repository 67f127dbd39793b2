/*
 * Converts a recipe card list into search recipe results, keeping card order, for use as an Rx map
 * function.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.recipes.model.ICRecipeCardList
import io.reactivex.rxjava3.functions.Function

object ICCrossRetailerSearchRecipeMapper : Function<ICRecipeCardList, List<ICCrossRetailerSearchRecipeResult>> {
    override fun apply(list: ICRecipeCardList): List<ICCrossRetailerSearchRecipeResult> {
        // Each card gets a fresh randomUUID value and its list position, so mapping the same list
        // twice gives different UUIDs. For example, cards [a, b] become results with indexes 0 and
        // 1.
        return list.cards.mapIndexed { index, card -> ICCrossRetailerSearchRecipeResult(randomUUID(), index, card) }
    }
}
