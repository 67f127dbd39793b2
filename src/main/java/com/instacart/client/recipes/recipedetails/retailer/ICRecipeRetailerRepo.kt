package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import io.reactivex.rxjava3.core.Single

/**
 * The retailers that a recipe's details screen offers, their inventory tokens and the recipe's
 * availability at each of them.
 */
interface ICRecipeRetailerRepo {
    fun retailers(cacheKey: String, postalCode: String): Single<List<ICRecipeRetailer>>

    fun token(cacheKey: String, postalCode: String, retailerId: String): Single<ICRecipeRetailerToken>

    fun recipeAvailability(
        cacheKey: String,
        recipeId: String,
        zoneId: String,
        retailers: List<ICRecipeRetailer>
    ): Single<ICRecipeAvailability>

    fun ingredientsAvailability(
        cacheKey: String,
        ingredients: List<String>,
        zoneId: String,
        postalCode: String,
        retailers: List<ICRecipeRetailer>
    ): Single<ICRecipeAvailability>
}
