/*
 * Maps a zero-result action to the state change it triggers. The zero result's action variant
 * picks one of four outcomes: reset the filter selection, hand off to a pickup-map transition,
 * hand off to a storefront transition, or do nothing.
 */
package com.instacart.client.search

import com.instacart.client.charity.ICCharityPickupMapTransition
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.inspirationtab.ICInspirationStorefrontTransition
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICSearchClearFiltersTransition<Input, State, Event>(
    private val zeroResult: ICSearchZeroResult,
    private val formula: ICSearchFormula,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val results: ICSearchResults?
) : Transition<ICSearchFormula.Input, ICSearchFormula.State, Unit> {

    override fun TransitionContext<ICSearchFormula.Input, ICSearchFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICSearchFormula.State> {
        // The variant is matched as an exact string, so any other value, including one with
        // different casing, falls to the no-op branch.
        return when (zeroResult.actionVariant) {
            "clearAllFilters" -> {
                // Clearing all filters is expressed as a new selection that holds only the
                // best-match sort value, replacing whatever was selected before.
                formula.applyFilterSelection(
                    this,
                    ICSortFilterSelections(SearchResultsOrderBy.BESTMATCH.rawValue)
                )
            }
            "navigateToPickupMap" -> {
                transition(
                    ICCharityPickupMapTransition(
                        zeroResult = zeroResult,
                        formula = formula,
                        context = this,
                        layout = layout,
                        retailer = results
                    )
                )
            }
            "navigateToStorefront" -> {
                transition(ICInspirationStorefrontTransition(this, 2))
            }
            else -> {
                none()
            }
        }
    }
}
