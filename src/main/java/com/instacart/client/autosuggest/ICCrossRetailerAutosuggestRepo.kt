/*
 * Turns cross-retailer GraphQL responses into autosuggest terms for display.
 * fetchSearchAutosuggestions runs the typed-text query through apolloApi and hands the response to
 * toTerms. toPopularTerms maps the popular-searches response, which feeds the list shown before
 * anything is typed. Every term gets a cross_retailer_search action and impression tracking params
 * from its view section. Its click tracking params fall back to ICTrackingParams.EMPTY when no
 * click event is present.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICCrossRetailerChangeRetailerActionData
import com.instacart.client.api.action.ICCrossRetailerSearchData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import io.reactivex.rxjava3.core.Single

class ICCrossRetailerAutosuggestRepo(
    val apolloApi: ICApolloApi
) {
    /**
     * The suggestions for [query] across [retailerIds], as one group of plain suggestions.
     */
    fun fetchSearchAutosuggestions(
        cacheKey: String,
        retailerIds: List<String>,
        query: String,
        zoneId: String,
        sessionId: String
    ): Single<List<ICAutosuggestTermsGroup>> {
        // The request asks for at most 10 suggestions; the result is always a one-element list
        // whose single group has an empty header and SUGGESTION type, even when toTerms returns no
        // terms.
        return apolloApi
            .query(cacheKey, CrossRetailerSearchAutosuggestionsQuery(query, retailerIds, 10, zoneId, sessionId))
            .map { data ->
                listOf(ICAutosuggestTermsGroup("", ICAutosuggestionType.SUGGESTION, toTerms(data, query)))
            }
    }

    /**
     * Maps the suggestions of one response to terms; the part of each text after [query], what the
     * user typed so far, is set in semi-bold.
     */
    fun toTerms(data: CrossRetailerSearchAutosuggestionsQuery.Data, query: String): List<ICAutosuggestTerm> {
        // Keeps the response order, producing one term per suggestion; the search-term case is
        // checked before the storefront case.
        return data.crossRetailerSearchAutosuggestions.map { autosuggestion ->
            val autosuggestSearchCrossRetailer = autosuggestion.fragments.autosuggestSearchCrossRetailer
            val searchTerm = autosuggestSearchCrossRetailer.asAutosuggestCrossRetailerSearchSearchTermAutosuggestion
            val retailerStorefront = autosuggestSearchCrossRetailer.asAutosuggestRetailerStorefrontAutosuggestion
            if (searchTerm != null) {
                val viewSection = searchTerm.viewSection
                val trackingEvent: TrackingEvent? = viewSection.clickTrackingEvent?.fragments?.trackingEvent
                // The displayed text is formatted against query, but the action below carries the
                // raw textString.
                val text: ICFormattedText = ICAutosuggestHelper.semiBoldRemaining(query, viewSection.textString)
                val imageModel: ImageModel = searchTerm.viewSection.thumbnailImage.fragments.imageModel
                // Tapping a search-term suggestion searches its text across retailers.
                val action = ICAction(
                    "cross_retailer_search",
                    ICCrossRetailerSearchData(searchTerm.viewSection.textString)
                )
                val trackingParams = searchTerm.viewSection.trackingProperties.toTrackingParams()
                // A suggestion without a click tracking event still gets params, EMPTY, so the
                // term never holds null here.
                val clickTrackingParams = trackingEvent?.let { it.toTrackingParams() }
                    ?: ICTrackingParams.EMPTY
                ICAutosuggestTerm(
                    label = ICAutosuggestTermLabelType.TERM,
                    term = text,
                    action = action,
                    image = imageModel,
                    trackingParams = trackingParams,
                    clickTrackingParams = clickTrackingParams
                )
            } else {
                // A suggestion matching neither type throws, and since this runs inside map, one
                // unknown entry fails the whole response rather than being skipped.
                if (retailerStorefront == null) {
                    throw IllegalStateException("Unknown autosuggestion type")
                }
                val viewSection = retailerStorefront.viewSection
                val trackingEvent: TrackingEvent? = viewSection.clickTrackingEvent?.fragments?.trackingEvent
                val text: ICFormattedText = ICAutosuggestHelper.semiBoldRemaining(query, viewSection.textString)
                val imageModel: ImageModel = retailerStorefront.viewSection.retailerImage.fragments.imageModel
                // Storefront suggestions share the cross_retailer_search action type but carry the
                // retailer id, switching retailer instead of searching text.
                val action = ICAction(
                    "cross_retailer_search",
                    ICCrossRetailerChangeRetailerActionData(retailerStorefront.retailerId)
                )
                val trackingParams = retailerStorefront.viewSection.trackingProperties.toTrackingParams()
                val clickTrackingParams = trackingEvent?.let { it.toTrackingParams() }
                    ?: ICTrackingParams.EMPTY
                ICAutosuggestTerm(
                    label = ICAutosuggestTermLabelType.RETAILER,
                    term = text,
                    action = action,
                    image = imageModel,
                    trackingParams = trackingParams,
                    clickTrackingParams = clickTrackingParams
                )
            }
        }
    }

    /**
     * Maps the popular searches across retailers to plain terms; a tap searches the term across
     * retailers.
     */
    fun toPopularTerms(data: CrossRetailerPopularSuggestionsQuery.Data): List<ICAutosuggestTerm> {
        // Unlike toTerms, nothing is highlighted here because no query exists yet: the text is
        // shown as plain formatted text and every term is labelled TERM.
        return data.crossRetailerSearchPopularSearches.map { popular ->
            val viewSection = popular.viewSection
            ICAutosuggestTerm(
                label = ICAutosuggestTermLabelType.TERM,
                term = ICFormattedText.create(viewSection.textString),
                action = ICAction("cross_retailer_search", ICCrossRetailerSearchData(viewSection.textString)),
                image = viewSection.thumbnailImage.fragments.imageModel,
                trackingParams = viewSection.trackingProperties.toTrackingParams(),
                clickTrackingParams = viewSection.clickTrackingEvent?.fragments?.trackingEvent?.toTrackingParams()
                    ?: ICTrackingParams.EMPTY
            )
        }
    }
}
