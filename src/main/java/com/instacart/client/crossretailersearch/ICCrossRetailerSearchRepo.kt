/*
 * Holds the GraphQL client and the retailer services source that the fetch flow uses, and turns
 * one cross retailer search result plus the layout response into ICCrossRetailerData. Matched
 * retailers and result rows are each paired with the retailer services list by id. A missing match
 * leaves a retailer's services null but drops a result row entirely. Each retailer and each kept
 * row gets a fresh random UUID and a position from one shared counter, so positions are unique
 * across both lists.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.fragment.CrossRetailerResult
import com.instacart.client.crossretailersearch.fragment.CrossRetailerRetailer
import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices

class ICCrossRetailerSearchRepo(
    val apollo: ICApolloApi,
    val servicesRepo: ICAvailableRetailerServicesRepo
) {
    /**
     * Request parameters for one search; cacheKey is passed to every query and services fetch made
     * for it, and enableAutocorrect is sent negated as disableAutocorrect.
     */
    data class Input(
        val cacheKey: String,
        val query: String,
        val zoneId: String,
        val postalCode: String,
        val availableRetailers: List<String>,
        val pageViewId: String,
        val autosuggestImpressionId: String?,
        val enableAutocorrect: Boolean
    )

    /**
     * Called with both V1 and V2 search results, since both arrive as the same CrossRetailerResult
     * fragment, so one mapping serves both paths.
     */
    fun mapToCrossRetailerData(
        response: CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults,
        result: CrossRetailerResult,
        availableRetailers: List<ICRetailerServices>
    ): ICCrossRetailerData {
        // Positions run on across matched retailers and then the result rows
        var nextIndex = 0
        val listContents = mutableListOf<ICCrossRetailerResults>()
        val retailers = mutableListOf<ICCrossRetailerMatchedRetailer>()

        result.retailers.forEachIndexed { _, matchedRetailer ->
            val retailer: CrossRetailerRetailer = matchedRetailer.fragments.crossRetailerRetailer
            // Linear search for each retailer; null when the fetched services lack this id, and
            // the retailer is still kept with null services.
            val retailerServices = availableRetailers.firstOrNull { retailerService -> retailerService.id == retailer.id }
            val logo: ImageModel = retailer.viewSection.logoImage.fragments.imageModel
            // Example: two matched retailers take positions 0 and 1, so the first kept result row
            // below starts at 2.
            retailers.add(
                ICCrossRetailerMatchedRetailer(
                    retailer.id,
                    randomUUID(),
                    nextIndex++,
                    retailer.name,
                    retailer.viewSection.messageString,
                    logo,
                    retailerServices
                )
            )
        }

        /**
         * mapNotNullTo appends into listContents and skips nulls; the counter only advances for
         * rows that are kept, so skipped rows leave no gaps in the positions.
         */
        result.results.mapNotNullTo(listContents) { sponsoredListing ->
            val retailer = availableRetailers.firstOrNull { service -> service.id == sponsoredListing.retailerId }
            if (retailer == null) {
                null
            } else {
                ICCrossRetailerResults(
                    uuid = randomUUID(),
                    index = nextIndex++,
                    retailerService = retailer,
                    retailerProductIds = sponsoredListing.retailerProductIds
                )
            }
        }

        /**
         * The same map is stored whole and also read for search_id; a missing or non-string
         * search_id gives null rather than failing.
         */
        val trackingProperties = result.viewSection.trackingProperties.value
        /**
         * Null when showItemDetails or its variant is absent, which the last field turns into
         * false.
         */
        val crossRetailerItemDetailsVariant = response.showItemDetails?.crossRetailerItemDetailsVariant

        /**
         * Missing items or recipes sections give empty tab headers rather than null.
         */
        return ICCrossRetailerData(
            term = result.term,
            zeroResult = result.viewSection.zeroResult,
            reformulation = result.viewSection.reformulation,
            itemsTabHeader = response.items?.headerString.orEmpty(),
            recipesTabHeader = response.recipes?.headerString.orEmpty(),
            recipesEnabled = result.viewSection.showRecipesVariant.asVariantBoolean(),
            results = listContents,
            retailers = retailers,
            trackingProperties = trackingProperties,
            searchId = trackingProperties["search_id"] as? String,
            recipeIds = result.recipeIds,
            showItemDetails = crossRetailerItemDetailsVariant?.let { it.asVariantBoolean() } ?: false
        )
    }
}
