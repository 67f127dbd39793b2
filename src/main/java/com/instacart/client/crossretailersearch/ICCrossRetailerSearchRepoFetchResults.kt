/*
 * Runs a cross retailer search as a Single in three chained requests: the layout query for the
 * postal code, the retailer services fetch for the input's retailer ids, then the V1 or V2 search
 * query. The layout query's header variant picks the search version. The layout's search results
 * section is carried through to the final mapping, where it supplies tab headers and the item
 * details flag. Both branches end in repo.mapToCrossRetailerData, V2 inline and V1 through
 * ICCrossRetailerSearchRepoLambda. Because each step is joined with flatMap or map, an error in
 * any step ends the Single.
 */
package com.instacart.client.crossretailersearch

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.graphql.core.type.SearchAvailableRetailer
import com.instacart.client.graphql.retailers.ICRetailerServices
import io.reactivex.rxjava3.core.Single

/**
 * Callable bound to one repo and input; each invoke builds the whole chain again, starting from a
 * new layout query.
 */
internal class ICCrossRetailerSearchRepoFetchResults constructor(
    private val repo: ICCrossRetailerSearchRepo,
    private val input: ICCrossRetailerSearchRepo.Input
) : Function0<Single<ICCrossRetailerData>> {
    override fun invoke(): Single<ICCrossRetailerData> {
        return repo.apollo.query(
            cacheKey = input.cacheKey,
            query = CrossRetailerSearchLayoutQuery(postalCode = input.postalCode)
        ).flatMap { data ->
            onData(repo, input, data)
        }
    }

    private fun onData(
        repo: ICCrossRetailerSearchRepo,
        input: ICCrossRetailerSearchRepo.Input,
        data: CrossRetailerSearchLayoutQuery.Data
    ) : Single<ICCrossRetailerData> {
        // Only an explicit true variant selects V2; a missing header, a missing variant or false
        // all fall through to V1. The comparison with true is needed because the chain yields a
        // nullable Boolean.
        return if (data.viewLayout.globalHome.header?.crossRetailerSearchV2Variant?.let { it.asVariantBoolean() } == true) {
            // The services fetch runs inside the layout query's flatMap, so it is only sent after
            // the layout query succeeds.
            data.viewLayout.crossRetailerSearchResults.let { crossRetailerSearchLayoutQueryRetailerResults ->
                repo.servicesRepo.fetchSingle(
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    retailerIds = input.availableRetailers
                ).flatMap { services -> searchV2(repo, input, crossRetailerSearchLayoutQueryRetailerResults, services) }
            }
        } else {
            data.viewLayout.crossRetailerSearchResults.let { crossRetailerSearchLayoutQueryRetailerResults ->
                repo.servicesRepo.fetchSingle(
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    retailerIds = input.availableRetailers
                ).flatMap { services -> search(repo, input, crossRetailerSearchLayoutQueryRetailerResults, services) }
            }
        }
    }

    /**
     * V2 search: the retailers are sent split by alcohol allowance, with the pickup-only ones
     * listed apart.
     */
    private fun searchV2(
        repo: ICCrossRetailerSearchRepo,
        input: ICCrossRetailerSearchRepo.Input,
        response: CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults,
        services: List<ICRetailerServices>
    ): Single<ICCrossRetailerData> {
        // Example: services A (alcohol allowed, pickup only) and B (no alcohol) give alcohol [A],
        // no alcohol [B] and pickup only [A]; a pickup-only retailer also appears in one of the
        // two alcohol lists.
        val query = CrossRetailerSearchV2Query(
            query = input.query,
            zoneId = input.zoneId,
            postalCode = input.postalCode,
            alcoholRetailerIds = services.filter { it.alcoholAllowed }.map { it.id },
            noAlcoholRetailerIds = services.filterNot { it.alcoholAllowed }.map { it.id },
            pickupOnlyRetailerIds = ApolloInput.optional(services.filter { it.isPickupOnly }.map { it.id }),
            pageViewId = input.pageViewId,
            autosuggestImpressionId = ApolloInput.optional(input.autosuggestImpressionId),
            disableAutocorrect = !input.enableAutocorrect,
            searchSource = ApolloInput.absent()
        )
        // Unlike V1, the V2 data is mapped inline and is read from searchCrossRetailerResultsV2.
        return repo.apollo.query(input.cacheKey, query).map { data ->
            repo.mapToCrossRetailerData(
                response = response,
                result = data.searchCrossRetailerResultsV2.fragments.crossRetailerResult,
                availableRetailers = services
            )
        }
    }

    /**
     * V1 search: every retailer is sent with its alcohol allowance and locations.
     */
    private fun search(
        repo: ICCrossRetailerSearchRepo,
        input: ICCrossRetailerSearchRepo.Input,
        response: CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults,
        services: List<ICRetailerServices>
    ): Single<ICCrossRetailerData> {
        // The retailer list is built from the fetched services rather than directly from
        // input.availableRetailers, each carrying its alcohol allowance and location ids.
        val query = CrossRetailerSearchQuery(
            query = input.query,
            zoneId = input.zoneId,
            postalCode = input.postalCode,
            availableRetailers = services.map { service ->
                SearchAvailableRetailer(
                    retailerId = service.id,
                    alcoholAllowed = service.alcoholAllowed,
                    lastOrderedAt = ApolloInput.optional(service.lastOrderedAt),
                    deliveryRetailerLocationId = ApolloInput.optional(service.deliveryRetailerLocationId),
                    closestPickupRetailerLocationId = ApolloInput.optional(service.closestPickupRetailerLocationId)
                )
            },
            pageViewId = input.pageViewId,
            autosuggestImpressionId = ApolloInput.optional(input.autosuggestImpressionId),
            disableAutocorrect = !input.enableAutocorrect
        )
        // The shared lambda returns Any, so a second map casts the result back to
        // ICCrossRetailerData.
        return repo.apollo.query(input.cacheKey, query).map(ICCrossRetailerSearchRepoLambda(repo, response, services)).map { it as ICCrossRetailerData }
    }
}
