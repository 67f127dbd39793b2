/*
 * A formula with no state that outputs the input module's data, unchanged, as a one-element list.
 * The list is rebuilt on each evaluation, so it always reflects the current input.
 */
package com.instacart.client.modules

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICPassThroughModuleDataFormula<DATA : ICModule.Data> : StatelessFormula<ICModuleInput<DATA>, List<DATA>>() {
    override fun Snapshot<ICModuleInput<DATA>, Unit>.evaluate(): Evaluation<List<DATA>> {
        val snapshot = this
        return Evaluation(
            output = listOf(snapshot.input.module.data)
        )
    }
}
