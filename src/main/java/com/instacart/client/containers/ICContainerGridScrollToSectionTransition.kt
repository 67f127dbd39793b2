package com.instacart.client.containers

import com.instacart.client.orderstatus.actions.ICActionHandlerScrollLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.util.LinkedList

/**
 * Maps a scroll-to-module request onto a row position using the section ranges from the evaluation
 * that created it.
 */
class ICContainerGridScrollToSectionTransition<Input, State>(
    private val sectionsInOrder: LinkedList<ICContainerGridFormulaNew.Section>
) : Transition<Input, State, ICScrollToModuleIntent> {
    override fun TransitionContext<Input, State>.toResult(event: ICScrollToModuleIntent): Transition.Result<State> {
        return transition(ICActionHandlerScrollLambda(sectionsInOrder, event, this))
    }
}
