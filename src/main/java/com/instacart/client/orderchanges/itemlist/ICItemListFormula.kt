/*
 * Turns an order-status item list module into a flat list of row render models: a header row, then
 * one shopped-item row per item, then a bottom spacer. The formula is stateless, so each
 * evaluation depends only on the current Input. The tap callback in Input reaches every item row
 * by way of the render model generator.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICOrderStatusItemList
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.legacy.itemlist.ICShoppedItemHeaderLegacyAdapterDelegate
import com.instacart.client.orderchanges.legacy.itemlist.ICShoppedItemLegacyAdapterDelegate
import com.instacart.client.orderchanges.shoppeditem.ICShoppedItemRenderModelGenerator
import com.instacart.client.orderchanges.utils.ICListUtils
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICItemListFormula(
    private val shoppedItemRenderModelGenerator: ICShoppedItemRenderModelGenerator
) : StatelessFormula<ICItemListFormula.Input, List<Any>>() {

    data class Input(
        val moduleInput: ICModuleInput<ICOrderStatusItemList>,
        val onTap: (ICAction) -> Unit
    )

    /**
     * The rows are built in a fixed order: the header first, then the items in their source order,
     * then the spacer last. If the item list is empty, the output is just the header and the
     * spacer.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val moduleInput = input.moduleInput.module
        val itemList = moduleInput.data

        val renderModels = mutableListOf<Any>()
        renderModels.add(
            ICShoppedItemHeaderLegacyAdapterDelegate.RenderModel(
                itemList.headerText,
                "shopped items header for ${moduleInput.id}"
            )
        )

        /**
         * Each item is converted by the generator and then wrapped in the legacy delegate's
         * RenderModel, so the adapter matches it to the shopped-item row type.
         */
        itemList.items.forEach {
            renderModels.add(
                ICShoppedItemLegacyAdapterDelegate.RenderModel(
                    item = shoppedItemRenderModelGenerator.toRenderModel(it, input.onTap)
                )
            )
        }
        /**
         * The spacer has a fixed height of 24, and its text embeds the module id, as the header's
         * text does.
         */
        renderModels += ICListUtils.spaceRenderModel("bottom space for shopped item/ ${moduleInput.id}", height = 24)

        return Evaluation(renderModels)
    }
}
