/*
 * Effect run after a successful join that dismisses the screen by calling the input's onClose
 * callback when executed.
 */
package com.instacart.client.groupcart.join

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICJoinGroupCartCloseEffect(
    private val context: TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>
) : Effects {
    override fun execute() {
        context.input.onClose()
    }
}
