/*
 * Declares recipe collection lookups for a retailer inventory token: spotlight recipes, themes, a
 * list of sets, and one set by id, each returned as a Single and keyed by a cache key.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.recipes.model.ICRecipeCollections
import com.instacart.client.recipes.model.ICRecipeSet
import com.instacart.client.recipes.model.ICSpotlightRecipe
import io.reactivex.rxjava3.core.Single

interface ICRecipeCollectionsRepo {

    fun spotlightRecipes(cacheKey: String, retailerInventoryToken: String): Single<List<ICSpotlightRecipe>>

    fun recipeThemes(cacheKey: String, retailerInventoryToken: String): Single<List<ICRecipeCollections.Theme>>

    fun recipeSets(cacheKey: String, retailerInventoryToken: String, limit: Int): Single<List<ICRecipeCollections.Set>>

    /**
     * Resolves to a single ICRecipeSet for the given id, not a list.
     */
    fun recipeSet(cacheKey: String, recipeSetId: String, retailerInventoryToken: String, limit: Int): Single<ICRecipeSet>
}
