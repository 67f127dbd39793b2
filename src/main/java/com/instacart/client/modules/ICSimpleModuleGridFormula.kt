/*
 * A formula with no real state that turns the input's computed module into grid rows through the
 * toRows function. By default that is a single row holding the module's data. asRow adapts a
 * mapping that yields one row into that list shape.
 */
package com.instacart.client.modules

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICSimpleModuleGridFormula<DATA: ICModule.Data>(
    val toRows: (ICComputedModule<DATA>) -> List<Any> = { listOf(it.data) }
) : Formula<ICModuleInput<DATA>, Unit, List<Any>>() {

    override fun Snapshot<ICModuleInput<DATA>, Unit>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        return Evaluation(
            output = toRows(snapshot.input.module)
        )
    }

    // State is Unit, so there is nothing to set up.
    override fun initialState(input: ICModuleInput<DATA>) {
    }

    companion object {
        /**
         * For example, map returning X gives rows [X].
         */
        fun <DATA: ICModule.Data> asRow(map: (ICComputedModule<DATA>) -> Any): ICSimpleModuleGridFormula<DATA> {
            return ICSimpleModuleGridFormula { listOf(map(it)) }
        }
    }
}
