/*
 * Chains two Apollo queries into one LCE stream. The placement query, keyed by the input's cache
 * key and location, yields a retailer id only when the placement is a retailer intro, and that id
 * drives the intro sheet query. The second query's results are wrapped as UCT events for the
 * formula.
 */
package com.instacart.client.homeonloadmodal.impl

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.homeonloadmodal.HomeOnLoadPlacementQuery
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.homeonloadmodal.RetailerIntroSheetQuery
import com.instacart.client.homeonloadmodal.type.UsersCoordinatesInput
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

internal class ICHomeOnLoadModalRepoImpl @Inject constructor(
    private val apollo: ICApolloApi
) {

    // Loads the home on-load placement and, when it is a retailer intro, that retailer's intro sheet.
    fun fetch(input: ICHomeOnLoadModalFormula.Input): Observable<UCT<ICRetailerIntroSheet>> =
        apollo
            .query(
                input.cacheKey,
                HomeOnLoadPlacementQuery(
                    Input.optional(input.cacheKey),
                    input.postalCode,
                    Input.optional(input.addressId),
                    Input.fromNullable(UsersCoordinatesInput(latitude = input.latitude, longitude = input.longitude))
                )
            )
            .toUCT()
            .flatMap { event ->
                val retailerId = event.contentOrNull()?.homeOnLoadPlacement?.asContentManagementSheetsRetailerIntro?.retailerId
                // Loading and error events of the first query, and placements of any other kind,
                // emit nothing, so no sheet query runs for them.
                if (retailerId != null) Observable.just(retailerId) else Observable.empty<String>()
            }
            .flatMap { retailerId -> fetchModal(retailerId, input) }
            .toUCT()

    /**
     * Uses the same cache key as the placement query, and pairs the given retailer id with the
     * returned sheet so tracking can report which retailer it was.
     */
    private fun fetchModal(retailerId: String, input: ICHomeOnLoadModalFormula.Input): Observable<ICRetailerIntroSheet> = apollo
        .query(
            input.cacheKey,
            RetailerIntroSheetQuery(
                postalCode = input.postalCode,
                retailerId = retailerId
            )
        )
        .map { data -> ICRetailerIntroSheet(retailerId, data.retailerIntroSheet) }
        .toObservable()
}
