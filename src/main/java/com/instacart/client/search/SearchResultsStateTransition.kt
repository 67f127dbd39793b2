/*
 * Routes a UCT carrying ICSortFilterUi into the search state. While tappedFilterIcon is set,
 * loaded content opens the filter screen and an error runs FilterErrorEffects. Otherwise both are
 * stored as uct. Loading is always stored, and any other UCT kind aborts.
 */
package com.instacart.client.search

import com.instacart.client.sortfilter.ICSortFilterUi
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class SearchResultsStateTransition<Input, State, Event>(
    private val formula: ICSearchFormula,
) : Transition<Input, State, Event> {

    override fun toResult(context: TransitionContext<Input, State, Event>, event: Event): Transition.Result {
        require(event is UCT<*>)

        // Only Content, Throwable-backed errors and Unit loading are handled; any other type
        // throws IllegalStateException.
        return when (val lceType = event.asLceType()) {
            is Type.Content -> {
                val filterUi = lceType.value as ICSortFilterUi
                if ((context.state as ICSearchFormula.State).tappedFilterIcon) {
                    // In this branch the content is handed to onNavigateToFilters and is not saved
                    // into uct.
                    formula.onNavigateToFilters(context, context.input as ICSearchFormula.Input, filterUi)
                } else {
                    context.transition((context.state as ICSearchFormula.State).copy(uct = event) as State)
                }
            }

            is Type.Error.ThrowableType -> {
                if ((context.state as ICSearchFormula.State).tappedFilterIcon) {
                    context.transition(FilterErrorEffects(context = context, formula = formula))
                } else {
                    context.transition((context.state as ICSearchFormula.State).copy(uct = event) as State)
                }
            }

            is Type.Loading.UnitType -> {
                context.transition((context.state as ICSearchFormula.State).copy(uct = event) as State)
            }
            else -> error("this should not happen: $lceType")
        }
    }
}
