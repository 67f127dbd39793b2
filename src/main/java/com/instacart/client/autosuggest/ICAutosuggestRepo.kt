/*
 * Fetches search autosuggestions through the Apollo GraphQL client and turns each returned
 * suggestion fragment into an ICAutosuggestTerm. Every fetch passes its cache key to
 * apolloApi.query and maps the Single's data on success, so callers receive terms that already
 * carry a position and a label. All mapping paths go through toTerm, which picks the concrete
 * suggestion kind (search term, department or aisle) and builds the term's formatted text, image,
 * navigation action and tracking parameters. No state is kept between calls apart from the
 * injected API.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.autosuggest.fragment.AutosuggestionData
import io.reactivex.rxjava3.core.Single

class ICAutosuggestRepo(
    val apolloApi: ICApolloApi
) {
    /**
     * Returns the layout query result unchanged; no mapping happens here.
     */
    fun fetchViewLayout(cacheKey: String): Single<AutosuggestLayoutQuery.Data> {
        return apolloApi.query(
            cacheKey = cacheKey,
            query = AutosuggestLayoutQuery()
        )
    }

    /**
     * Each suggestion's position is its index in the response. The typed query is passed as input
     * so toTerm can highlight TERM rows against it. An unknown suggestion kind throws inside map,
     * so it reaches subscribers as an error on the Single.
     */
    fun fetchAutosuggestions(cacheKey: String, retailerInventorySessionToken: String, query: String, sessionId: String) =
        apolloApi.query(
            cacheKey = cacheKey,
            query = AutosuggestionsQuery(
                retailerInventorySessionToken,
                query,
                sessionId,
            )
        ).map { data ->
                data.retailerAutosuggestionsV2.mapIndexed { index, autosuggestion ->
                        toTerm(autosuggestion.fragments.autosuggestionData, index, ICAutosuggestTermLabelType.TERM, query)
                }
            }

    /**
     * At most [popularLimit] popular and [recentsLimit] recent searches of the user.
     */
    fun fetchPopularAndRecentAutosuggestions(retailerInventorySessionToken: String, popularLimit: Int, recentsLimit: Int, cacheKey: String, sessionId: String) =
        apolloApi.query(
            cacheKey = cacheKey,
            query = PopularAndRecentSearchesQuery(
                retailerInventorySessionToken,
                popularLimit,
                recentsLimit,
                sessionId
            )
        ).map { data ->
                val popularTerms = mutableListOf<ICAutosuggestTerm>()
                // Entries whose autosuggestionData is null are skipped, so they take no slot in
                // the list and no position; later positions follow on without a gap.
                data.retailerPopularSearchTermsV2.forEachIndexed { index, autosuggestion ->
                    autosuggestion.fragments.autosuggestionData?.let {
                        // Using popularTerms.size rather than index as the position is what closes
                        // the gap: entries [A, null, B] give A position 0 and B position 1.
                        popularTerms.add(
                            toTerm(it, popularTerms.size, ICAutosuggestTermLabelType.POPULAR, "")
                        )
                    }
                }
                // These positions are offset by the number of popular terms kept, not by the raw
                // popular count.
                val recentTerms = mutableListOf<ICAutosuggestTerm>()
                // Recent term positions continue after the popular ones.
                data.retailerRecentSearchTermsV2.forEachIndexed { index, recent ->
                    recent.fragments.autosuggestionData?.let {
                        // The offset is the count of popular terms kept, but index counts every
                        // raw recent entry, so a null recent entry still uses up a position.
                        // Example: two popular terms kept and recents [C, null, D] give C position
                        // 2 and D position 4.
                        recentTerms.add(toTerm(it, popularTerms.size + index, ICAutosuggestTermLabelType.RECENT_FREQUENT, ""))
                    }
                }
                // Either list may be empty when the response has no entries with suggestion data.
                PopularAndRecentTerms(
                    popularTerms = popularTerms,
                    recentTerms = recentTerms
                )
            }

    fun fetchOftenSearchedNext(
        cacheKey: String,
        retailerInventorySessionToken: String,
        query: String,
        sessionId: String,
    ) = apolloApi.query(
        cacheKey = cacheKey,
        query = OftenSearchedNextAndAutosuggestionsQuery(
            retailerInventorySessionToken,
            query,
            sessionId
        )
    ).map { data ->
            val oftenSearchedTerms = mutableListOf<ICAutosuggestTerm>()
            // Position is the raw index here too, so a skipped null entry leaves a gap in the
            // numbering.
            data.retailerOftenSearchedNextSearchTermsV2.forEachIndexed { index, term ->
                term.fragments.autosuggestionData?.let {
                    oftenSearchedTerms.add(toTerm(it, index, ICAutosuggestTermLabelType.RELATED, ""))
                }
            }
            // With fewer than five often-searched-next terms, plain autosuggestions are shown instead.
            if (oftenSearchedTerms.size >= 5) {
                // Exactly five kept terms already qualify for this branch.
                OftenSearchedNextTerms(ICAutosuggestionType.OFTEN_SEARCHED_NEXT, oftenSearchedTerms)
            } else {
                // The fallback discards any often-searched terms collected above and numbers the
                // plain suggestions from 0. Input is empty here, so highlighting does not depend
                // on the user's query. Example: four often-searched terms kept gives SUGGESTION
                // with every retailerAutosuggestionsV2 entry.
                OftenSearchedNextTerms(
                    autosuggestionType = ICAutosuggestionType.SUGGESTION,
                    terms = data.retailerAutosuggestionsV2.mapIndexed { index, autosuggestion ->
                        toTerm(
                            autosuggestion.fragments.autosuggestionData,
                            index,
                            ICAutosuggestTermLabelType.TERM,
                            ""
                        )
                    }
                )
            }
        }

    /**
     * Checks the kinds in a fixed order (search term, then department, then aisle) and uses the
     * first non-null one. Only the search-term branch keeps the caller's label type. Department
     * and aisle always get their own label, whatever type was passed.
     */
    fun toTerm(data: AutosuggestionData, position: Int, type: ICAutosuggestTermLabelType, input: String): ICAutosuggestTerm {
        return when {
            data.asAutosuggestSearchTermAutosuggestion != null -> {
                val searchAutosuggestion = data.asAutosuggestSearchTermAutosuggestion
                val trackingEvent = searchAutosuggestion.viewSection.clickTrackingEvent?.fragments?.trackingEvent
                // TERM rows are styled with semiBoldRemaining against the typed input. Every other
                // label renders the whole text with the semi-bold attribute.
                val term = when (type) {
                    ICAutosuggestTermLabelType.TERM -> {
                        ICAutosuggestHelper.semiBoldRemaining(input, searchAutosuggestion.viewSection.textString)
                    }
                    else -> {
                        ICFormattedText.create(
                            searchAutosuggestion.viewSection.textString,
                            ICAutosuggestHelper.semiBoldAttribute
                        )
                    }
                }
                // The action navigates to a container named by the display text at the
                // suggestion's relative URL. A missing click tracking event becomes
                // ICTrackingParams.EMPTY rather than null.
                ICAutosuggestTerm(
                    position = position,
                    label = type,
                    term = term,
                    image = searchAutosuggestion.viewSection.thumbnailImage.fragments.imageModel,
                    action = ICAction(
                        "navigate_to_container",
                        ICNavigateToContainerData(
                            searchAutosuggestion.viewSection.textString,
                            searchAutosuggestion.relativeUrl
                        )
                    ),
                    trackingParams = searchAutosuggestion.viewSection.trackingProperties.toTrackingParams(),
                    clickTrackingParams = trackingEvent?.let { it.toTrackingParams() } ?: ICTrackingParams.EMPTY
                )
            }
            data.asAutosuggestDepartmentAutosuggestion != null -> {
                val departmentAutosuggestion = data.asAutosuggestDepartmentAutosuggestion
                val trackingEvent = departmentAutosuggestion.viewSection.clickTrackingEvent?.fragments?.trackingEvent
                // Unlike search terms, department rows always use semiBoldRemaining, even when
                // input is empty as in the popular, recent and often-searched paths.
                ICAutosuggestTerm(
                    position = position,
                    label = ICAutosuggestTermLabelType.DEPARTMENT,
                    term = ICAutosuggestHelper.semiBoldRemaining(input, departmentAutosuggestion.viewSection.textString),
                    image = departmentAutosuggestion.viewSection.thumbnailImage.fragments.imageModel,
                    action = ICAction(
                        "navigate_to_container",
                        ICNavigateToContainerData(
                            departmentAutosuggestion.viewSection.textString,
                            departmentAutosuggestion.relativeUrl
                        )
                    ),
                    trackingParams = departmentAutosuggestion.viewSection.trackingProperties.toTrackingParams(),
                    clickTrackingParams = trackingEvent?.let { it.toTrackingParams() } ?: ICTrackingParams.EMPTY
                )
            }
            data.asAutosuggestAisleAutosuggestion != null -> {
                val aisleAutosuggestion = data.asAutosuggestAisleAutosuggestion
                val trackingEvent = aisleAutosuggestion.viewSection.clickTrackingEvent?.fragments?.trackingEvent
                // Built the same way as the department branch, with the AISLE label.
                ICAutosuggestTerm(
                    position = position,
                    label = ICAutosuggestTermLabelType.AISLE,
                    term = ICAutosuggestHelper.semiBoldRemaining(input, aisleAutosuggestion.viewSection.textString),
                    image = aisleAutosuggestion.viewSection.thumbnailImage.fragments.imageModel,
                    action = ICAction(
                        "navigate_to_container",
                        ICNavigateToContainerData(
                            aisleAutosuggestion.viewSection.textString,
                            aisleAutosuggestion.relativeUrl
                        )
                    ),
                    trackingParams = aisleAutosuggestion.viewSection.trackingProperties.toTrackingParams(),
                    clickTrackingParams = trackingEvent?.let { it.toTrackingParams() } ?: ICTrackingParams.EMPTY
                )
            }
            else -> {
                // Reached when none of the three kind fields is set. Because callers map whole
                // lists, one such entry fails the entire Single, not just one row.
                throw IllegalStateException("Unknown autosuggestion type")
            }
        }
    }

    /**
     * Positions in recentTerms start after the popular count, so the two lists share one
     * numbering.
     */
    data class PopularAndRecentTerms(val popularTerms: List<ICAutosuggestTerm>, val recentTerms: List<ICAutosuggestTerm>)
    /**
     * autosuggestionType tells which source filled terms: OFTEN_SEARCHED_NEXT, or the SUGGESTION
     * fallback when fewer than five often-searched terms were kept.
     */
    data class OftenSearchedNextTerms(val autosuggestionType: ICAutosuggestionType, val terms: List<ICAutosuggestTerm>)
}
