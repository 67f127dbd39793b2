/*
 * When update is true, execute emits Unit on the formula's initiateMvpReturnSubject; otherwise it
 * does nothing.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Effects

internal class ICReturnsFormulaV4Effects(
    private val update: Boolean,
    private val formula: ICReturnsFormulaV4
) : Effects {

    override fun execute() {
        if (update) {
            formula.initiateMvpReturnSubject.accept(Unit)
        }
    }
}
