/*
 * Handles a tab selection: the event is the tab index, and the state is copied with that index,
 * null, and the slug of the aisle at that index.
 */
package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class TabSectionTransition<Input, State, Event>(
    private val aislesAndDept: List<ICTabNavigationSection.AisleNav>
) : Transition<Input, State, Event> {
    @Suppress("UNCHECKED_CAST")
    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        val context = this
        // A non-numeric event throws ClassCastException, and an index outside the aisle list
        // throws IndexOutOfBoundsException.
        val index = (event as Number).toInt()
        val state = context.state as ICCollectionsDepartmentsAndAislesFormula.State

        return context.transition(state.copy(
            index,
            null,
            slug = aislesAndDept[index].slug ?: ""
        ) as State)
    }
}
