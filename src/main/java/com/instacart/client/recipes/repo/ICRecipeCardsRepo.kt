/*
 * Declares recipe card lookups, each returning a Single: cards by id, trending cards for a
 * retailer inventory token, and related recipe sets with a per-set limit.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.model.ICRelatedRecipeSet
import io.reactivex.rxjava3.core.Single

interface ICRecipeCardsRepo {

    /**
     * The cacheKey is passed through to the query layer alongside the ids.
     */
    fun recipes(cacheKey: String, ids: List<String>): Single<ICRecipeCardList>

    fun trendingRecipes(cacheKey: String, retailerInventoryToken: String): Single<ICRecipeCardList>

    fun relatedRecipeSets(
        cacheKey: String,
        recipeId: ICRecipeId,
        retailerInventoryToken: String,
        limit: Int
    ): Single<List<ICRelatedRecipeSet>>
}
