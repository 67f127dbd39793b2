/*
 * Reports analytics once featured search results have loaded. The transition accepts only List
 * events and changes no state. It only schedules an effect, which maps the additional featured
 * page into FEATURED-typed ICSearchResultItem values. It then passes them to
 * trackLoadFeaturedResults, together with the search IDs and root results read from the search
 * state.
 */
package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.client.search.analytics.ICSearchSectionType
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class FeaturedResultsTransition<Input, State, Event>(
    private val formula: ICSearchFormula,
    private val additionalFeaturedResults: ICItemsFormula.Output,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val searchResults: ICSearchResults,
    private val featuredSearchResults: ICFeaturedSearchResults,
) : Transition<Input, State, Event> {

    override fun toResult(context: TransitionContext<Input, State, Event>, event: Event): Transition.Result {
        // A non-list event fails here with IllegalArgumentException. The list's contents are never
        // read, because the tracked items come from additionalFeaturedResults.
        require(event is List<*>)

        return context.transition(Effects {
            formula.searchAnalytics.trackLoadFeaturedResults(
                searchIds = (context.state as ICSearchFormula.State).searchIds,
                layout = layout,
                additionalFeaturedResults = additionalFeaturedResults.fetchedPage.map { fetchedItem ->
                    ICSearchResultItem.from(
                        type = ICSearchSectionType.FEATURED,
                        searchResults = searchResults,
                        featuredSearchResults = featuredSearchResults,
                        fetchedItem = fetchedItem,
                    )
                },
                rootResults = (context.state as ICSearchFormula.State).rootResults,
                searchResults = searchResults,
                featuredSearchResults = featuredSearchResults,
            )
        })
    }
}
