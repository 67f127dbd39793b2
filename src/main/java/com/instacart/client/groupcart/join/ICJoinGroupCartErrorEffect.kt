/*
 * Effect run after a failed join that shows the error as a toast.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICJoinGroupCartErrorEffect(
    private val error: Throwable,
    private val context: TransitionContext<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>,
    private val input: ICJoinGroupCartFormula
) : Effects {
    override fun execute() {
        // errorMessage() can return null, so the generic resource string is the fallback and the
        // toast still has text.
        val errorMessage = error.errorMessage() ?: input.resourceLocator.getString(R.string.ic__core_text_default_error)
        context.input.showAndroidToast(errorMessage)
    }
}
