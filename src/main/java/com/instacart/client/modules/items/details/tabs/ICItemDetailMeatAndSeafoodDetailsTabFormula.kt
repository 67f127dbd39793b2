/*
 * Maps each merchandising detail, in input order, to a label/value row render model. The class
 * keeps no state, and an empty details list gives an empty row list.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.api.modules.items.details.tabs.ICItemDetailMerchandisingDetailsTabData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabDetailRowDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemDetailMeatAndSeafoodDetailsTabFormula : ICModuleFormula.Stateless<ICItemDetailMerchandisingDetailsTabData>() {

    override fun Snapshot<ICComputedModule<ICItemDetailMerchandisingDetailsTabData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data

        return Evaluation(
            buildList {
                data.details.forEach {
                    add(
                        ICItemDetailTabDetailRowDelegate.RenderModel(
                            label = it.label,
                            value = it.value
                        )
                    )
                }
            }
        )
    }
}
