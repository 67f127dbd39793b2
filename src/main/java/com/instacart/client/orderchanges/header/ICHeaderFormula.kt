/*
 * Turns a header module into list rows on each evaluation without keeping state. It emits one
 * header RenderModel built from the module's title and subtitle, then any spacing that
 * ICListUtils.addSpaceIfNecessary adds to the same list, returned as the evaluation output.
 */
package com.instacart.client.orderchanges.header

import com.instacart.client.api.order.changes.ICOrderChangesHeader
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.utils.ICListUtils
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICHeaderFormula : StatelessFormula<ICModuleInput<ICOrderChangesHeader>, List<Any>>() {
    override fun Snapshot<ICModuleInput<ICOrderChangesHeader>, Unit>.evaluate(): Evaluation<List<Any>> {
        val module = input.module
        val items = arrayListOf<Any>()
        items.add(
            ICHeaderAdapterDelegate.RenderModel(
                title = module.data.title,
                subtitle = module.data.subtitle
            )
        )

        ICListUtils.addSpaceIfNecessary(input.module, items)
        return Evaluation(items)
    }
}
