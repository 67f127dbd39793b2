/*
 * Turns an info tray module's data into a flat list of recycler render models: a 24-high top
 * spacer, a bold header, an optional subheader with its own spacer, and then one row per line
 * item. The formula keeps no state, so each evaluation rebuilds the whole list from the input
 * alone. Spacer and text ids join a fixed label with the module id, which keeps them apart when
 * several modules share one list.
 */
package com.instacart.client.infotray.sectionprovider

import com.instacart.client.api.modules.modals.ICInfoTrayData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayRowDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICInfoTrayModuleFormula : StatelessFormula<ICModuleInput<ICInfoTrayData>, List<Any>>() {
    override fun Snapshot<ICModuleInput<ICInfoTrayData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val baseContent = mutableListOf<Any>()
        baseContent.add(ICSpaceAdapterDelegate.RenderModel(id = "top space ${input.module.id}", height = 24))

        val headerText = input.module.data.header
        baseContent.add(
            ICTextDelegate.RenderModel(
                id = "module header ${input.module.id}",
                text = headerText,
                textSizeSp = textSizeHeader,
                isBold = true
            )
        )

        val subtitleText = input.module.data.subheader
        // A blank subheader (empty or only whitespace) drops both the text and the 8-high spacer
        // above it, so no empty gap is left under the header.
        if (subtitleText.isNotBlank()) {
            baseContent.add(ICSpaceAdapterDelegate.RenderModel(id = "subheader space ${input.module.id}", height = 8))

            baseContent.add(
                ICTextDelegate.RenderModel(
                    id = "module subheader ${input.module.id}",
                    text = subtitleText,
                    textSizeSp = textSizeSubheader
                )
            )
        }

        // Line item rows follow the order of lineItems and are given no id here; an empty list
        // adds nothing after the header block.
        baseContent.addAll(input.module.data.lineItems.map { lineItem ->
            ICInfoTrayRowDelegate.RenderModel(
                title = lineItem.title,
                subtitle = lineItem.subtitle,
                image = lineItem.icon
            )
        })
        return Evaluation(baseContent)
    }

    companion object {
        /**
         * These sizes feed textSizeSp, so they are in sp.
         */
        private val textSizeHeader = 28f
        private val textSizeSubheader = 16f
    }
}
