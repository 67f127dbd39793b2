/*
 * Effect that, when executed, pushes a Unit signal into the formula's cancelReturnSubject relay.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Effects
import kotlin.Unit

class ICReturnsFormulaV4CancelReturnEffect(
    val formula: ICReturnsFormulaV4,
) : Effects {

    override fun execute() {
        formula.cancelReturnSubject.accept(Unit)
    }
}
