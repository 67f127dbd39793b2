/*
 * Builds checkout streams for the express upsell and for cross-retailer search: the upsell
 * function wraps one UI action built from the current state, and the search function turns a
 * retailer list into a GraphQL query whose result is mapped by the cross-retailer results
 * function.
 */
package com.instacart.client.checkout.v3

import com.apollographql.apollo.api.Input
import com.instacart.client.cart.drawer.ICCrossRetailerSearchResultsFunction
import com.instacart.client.crossretailersearch.CrossRetailerSearchLayoutQuery
import com.instacart.client.crossretailersearch.CrossRetailerSearchV2Query
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class ICPlaceOrderRetailerSearchFunction(
  private val upsell: ICCheckoutIntent.ShowExpressUpsell,
  private val navigationStream: PublishRelay<Any>,
  private val useCase: ICPlaceOrderUseCase
) : Function<ICCheckoutState, Observable<ICUIAction>> {
  override fun apply(state: ICCheckoutState): Observable<ICUIAction> {
    // The upsell step runs when apply is called, not on subscription; the observable then emits
    // that one action and completes.
    return ObservableJust(
      upsell.showExpressUpsellStep(state, navigationStream, useCase)
    )
  }
}

class ICCrossRetailerSearchQueryFunction(
  private val input: ICCrossRetailerSearchRepo.Input,
  private val repo: ICCrossRetailerSearchRepo,
  private val layout: CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults
) : Function<List<ICRetailerServices>, Single<*>> {
  override fun apply(retailers: List<ICRetailerServices>): Single<*> {
    // Alcohol and non-alcohol ids split the list between them; pickup-only ids are filtered
    // separately and can overlap, e.g. retailer A (alcohol, pickup-only) and B (neither) give [A],
    // [B] and [A].
    val alcoholRetailerIds = retailers.filter { it.alcoholAllowed }.map { it.id }
    val nonAlcoholRetailerIds = retailers.filter { !it.alcoholAllowed }.map { it.id }
    val pickupOnlyRetailerIds = retailers.filter { it.isPickupOnly() }.map { it.id }
    val query = CrossRetailerSearchV2Query(
      input.query,
      input.zoneId,
      input.postalCode,
      alcoholRetailerIds,
      nonAlcoholRetailerIds,
      Input.fromNullable(pickupOnlyRetailerIds),
      input.pageViewId,
      Input.optional(input.autosuggestImpressionId),
      !input.enableAutocorrect,
      Input.fromNullable("cross_retailer_search"),
    )
    // The query runs under the input's cache key; SingleMap applies the results function to the
    // success value and passes errors through.
    val single = repo.apollo.query(input.cacheKey, query)
    return SingleMap(single, ICCrossRetailerSearchResultsFunction(repo, layout, retailers))
  }
}
