/*
 * Reports analytics once primary search results have loaded. It accepts only List events and
 * changes no state. Its single effect makes three tracking calls in order: primary results, then
 * query refinements, then hero banner. All three share the search IDs and layout.
 */
package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.client.search.analytics.ICSearchSectionType
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

internal class PrimaryResultsTransition<Input, State, Event>(
    private val formula: ICSearchFormula,
    private val additionalPrimaryResults: Ref.ObjectRef<ICItemsFormula.Output>,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val searchResults: ICSearchResults,
    private val featuredSearchResults: ICFeaturedSearchResults,
) : Transition<Input, State, Event> {

    override fun toResult(context: TransitionContext<Input, State, Event>, event: Event): Transition.Result {
        // A non-list event throws here; the list's contents are not used.
        require(event is List<*>)

        return context.transition(Effects {
            formula.searchAnalytics.trackLoadPrimaryResults(
                searchIds = (context.state as ICSearchFormula.State).searchIds,
                layout = layout,
                primaryResults = additionalPrimaryResults.element.fetchedPage
                    .map { fetchedItem ->
                        ICSearchResultItem.from(
                            type = ICSearchSectionType.PRIMARY,
                            searchResults = searchResults,
                            featuredSearchResults = featuredSearchResults,
                            fetchedItem = fetchedItem,
                        )
                    },
                rootResults = (context.state as ICSearchFormula.State).rootResults,
                searchResults = searchResults,
                featuredSearchResults = featuredSearchResults,
            )

            // Refinement and hero banner tracking need only the search results and layout, not the
            // fetched page.
            formula.searchAnalytics.trackLoadQueryRefinements(
                searchIds = (context.state as ICSearchFormula.State).searchIds,
                layout = layout,
                searchResults = searchResults,
            )

            formula.searchAnalytics.trackLoadHeroBanner(
                searchIds = (context.state as ICSearchFormula.State).searchIds,
                layout = layout,
                searchResults = searchResults,
            )
        })
    }
}
