/*
 * Produces two rows for an informational module of the handoff list: a 16dp transparent spacer and
 * a row showing the title and content. The formula has no state, so the same Input always yields
 * the same rows.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffInfoRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffDeliveryInfoModuleFormula : StatelessFormula<ICDeliveryHandoffDeliveryInfoModuleFormula.Input, List<Any>>() {
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        return Evaluation(
            listOf(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "top space ${input.id}",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(16),
                    color = R.color.ic__transparent
                ),
                ICDeliveryHandoffInfoRowDelegate.RenderModel(
                    id = "module ${input.id}",
                    title = input.title,
                    content = input.content
                )
            )
        )
    }

    /**
     * id only feeds the row ids, where the "top space" and "module" prefixes keep the two rows
     * distinct, so modules need different ids.
     */
    data class Input(
        val id: String,
        val title: String,
        val content: String
    )
}
