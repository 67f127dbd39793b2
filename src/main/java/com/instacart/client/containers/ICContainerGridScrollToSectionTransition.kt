/*
 * Maps a scroll-to-module intent to the first row of the first section whose module id matches,
 * and publishes that row index as a scroll trigger.
 */
package com.instacart.client.containers

import com.instacart.client.containers.grid.ICScrollToPositionTrigger
import com.instacart.formula.Effects
import com.jakewharton.rxrelay3.PublishRelay
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.util.LinkedList

class ICContainerGridScrollToSectionTransition<Input, State>(
    private val sectionsInOrder: LinkedList<ICContainerGridFormulaNew.Section>,
    private val relay: PublishRelay<ICScrollToPositionTrigger>
) : Transition<Input, State, ICScrollToModuleIntent> {
    override fun TransitionContext<Input, State>.toResult(event: ICScrollToModuleIntent): Transition.Result<State> {
        // An id with no matching section returns none(): no state change, nothing published.
        val section = sectionsInOrder.firstOrNull { it.module.id == event.moduleId } ?: return none()
        // The index includes header rows: with 2 headers and a 3-row first module, the second
        // module scrolls to row 5.
        return transition(Effects { relay.accept(ICScrollToPositionTrigger(section.range.first)) })
    }
}
