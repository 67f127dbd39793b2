/*
 * Declares how recipe code lists the retailers serving a postal code and gets an inventory token
 * for one chosen retailer. Both results come back as Singles keyed by a cache key.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import io.reactivex.rxjava3.core.Single

interface ICRecipeRetailersRepo {
    fun fetch(
        cacheKey: String,
        postalCode: String
    ): Single<List<ICRecipeRetailer>>

    fun fetchRetailerToken(
        cacheKey: String,
        postalCode: String,
        retailerId: String
    ): Single<ICRecipeRetailerToken>
}
