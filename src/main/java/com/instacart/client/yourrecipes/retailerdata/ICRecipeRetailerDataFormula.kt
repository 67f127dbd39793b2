/*
 * Resolves the retailer token used for recipes. A token passed in the input is returned as is.
 * Otherwise the repo fetches the retailers for the cache key and postal code, and the one ordered
 * most recently is picked. A second repo call then fetches that retailer's token. The resulting
 * Single is the operation that ICRetryEventFormula runs.
 */
package com.instacart.client.yourrecipes.retailerdata

import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.repo.ICRecipeRetailersRepo
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICRecipeRetailerDataFormula(
    private val recipeRetailersRepo: ICRecipeRetailersRepo,
) : ICRetryEventFormula<ICRecipeRetailerDataFormula.Input, ICRecipeRetailerToken>() {

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val initialRetailerInfo: ICRecipeRetailerToken?,
    )

    override fun operation(input: Input): Single<ICRecipeRetailerToken> {
        val initialRetailerInfo = input.initialRetailerInfo
        /**
         * When an initial token is given, neither repo call is made.
         */
        return if (initialRetailerInfo != null) {
            Single.just(initialRetailerInfo)
        } else {
            recipeRetailersRepo.fetch(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode
            )
                .map { retailers ->
                    // Most recently ordered retailer first
                    retailers
                        .sortedByDescending { it.lastOrderedAt }
                }
                .toObservable()
                .flatMap { recipeRetailers ->
                    recipeRetailers.firstOrNull()?.let {
                        // An empty retailer list becomes an empty Observable, so firstOrError
                        // fails with NoSuchElementException instead of fetching a token.
                        Observable.just(it)
                    } ?: Observable.empty()
                }
                .firstOrError()
                .flatMap { retailer ->
                    recipeRetailersRepo.fetchRetailerToken(input.cacheKey, input.postalCode, retailer.id)
                }
        }
    }
}
