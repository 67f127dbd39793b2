/*
 * Function object that runs inside the formula's updates block on each evaluation and wires the
 * container events stream to the filters transition.
 */
package com.instacart.client.browse.containers.header

import com.instacart.formula.StreamBuilder

internal class ICInlineFilterButtonFormulaUpdates(
    private val formula: ICInlineFilterButtonFormula
) : (StreamBuilder<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State>) -> Unit {

    override fun invoke(updates: StreamBuilder<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State>) {
        // Passing the builder lets the stream read the current input's containerEvents.
        updates.events(
            stream = ICInlineFilterButtonFormulaFromObservableStream(updates),
            transition = ICInlineFilterButtonFormulaFiltersTransition
        )
    }
}
