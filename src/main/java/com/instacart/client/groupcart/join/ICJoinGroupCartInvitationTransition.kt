/*
 * Stores each invitation event in state and closes the screen when loading the invitation failed.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

object ICJoinGroupCartInvitationTransition :
    Transition<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State, UCT<ICGroupCartInvitation>> {
    override fun TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>.toResult(
        event: UCT<ICGroupCartInvitation>
    ): Transition.Result<ICJoinGroupCartFormula.State> {
        // When this yields null, the stored invitation is cleared, and evaluate renders loading
        // until a later content event arrives.
        val invite = event.contentOrNull()
        return transition(state.copy(invitation = invite), Effects {
            // Close when the invitation could not be loaded
            if (invite == null && event.asLceType() is Type.Error.ThrowableType) {
                input.onClose()
            }
        })
    }
}
