/*
 * Maps the join request's outcome onto state. Loading is ignored, while content or error clears
 * the pending request and then closes the screen or shows an error toast.
 */
package com.instacart.client.groupcart.join

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICJoinGroupCartResultTransition(
    private val input: ICJoinGroupCartFormula
) : Transition<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State, UCT<Unit>> {
    override fun TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>.toResult(
        event: UCT<Unit>
    ): Transition.Result<ICJoinGroupCartFormula.State> {
        return when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content<*> -> transition(state.copy(request = null), ICJoinGroupCartCloseEffect(this))
            is Type.Error.ThrowableType -> transition(
                state.copy(request = null),
                ICJoinGroupCartErrorEffect(type.value, this, this@ICJoinGroupCartResultTransition.input)
            )
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
