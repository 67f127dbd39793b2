/*
 * Builds the ordered list of row render models for the low-stock replacement modal from one
 * replacement module, and reports that module to the modal's event relay when the formula starts.
 * The formula holds no state, so every evaluation rebuilds the whole list from its input. The row
 * factory creates the header, suggestions, special-instructions and button rows, while the
 * popular-replacement row is built inline from the module's replacement item.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.modules.replacement.hasOptionsForUser
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockPopularReplacementAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICLowStockModalModuleFormula : StatelessFormula<ICLowStockModalModuleFormula.Input, List<Any>>() {
    data class Input(
        val data: ICLowStockReplacementModule,
        val rowFactory: ICLowStockRowFactory,
        val lowStockModalEvents: ICLowStockModalStateEvents
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val data = snapshot.input.data
        val rowFactory = snapshot.input.rowFactory

        /**
         * Rows come out as header, header divider, then either the instruction rows or at most one
         * replacement row, then an optional divider and always the buttons; with showInstructions
         * true and no suggested traits this gives header, divider, special instructions, maybe a
         * divider, buttons.
         */
        val renderModels = buildList {
            add(rowFactory.createHeader(data))
            add(ICDividerAdapterDelegate.RenderModel(id = "header divider"))

            if (data.showInstructions) {
                if (data.suggestedTraits.isNotEmpty()) {
                    add(rowFactory.createSuggestions(data))
                }

                add(rowFactory.createSpecialInstructions(data))
            } else {
                // A null replacement item adds nothing, so the header divider can sit directly
                // above the button divider or the buttons.
                data.replacementItem?.let { replacementItem ->
                    add(
                        ICLowStockPopularReplacementAdapterDelegate.RenderModel(
                            id = "low stock popular replacement ${replacementItem.id}",
                            name = replacementItem.name,
                            description = replacementItem.size ?: "",
                            pricingDetails = replacementItem.pricing.price ?: "",
                            imageModel = replacementItem.image
                        )
                    )
                }
            }

            // Only the divider depends on hasOptionsForUser; the buttons row below is added in
            // every case.
            if (data.hasOptionsForUser()) {
                add(ICDividerAdapterDelegate.RenderModel(id = "button divider"))
            }

            add(rowFactory.createButtons(data))
        }

        return Evaluation(
            renderModel = renderModels,
            updates = snapshot.context.updates {
                // Reports the loaded module once when the formula starts.
                onEvent(StartEventStream(data)) { _: ICLowStockReplacementModule ->
                    transition { input.lowStockModalEvents.onModuleLoaded.accept(data) }
                }
            }
        )
    }
}
