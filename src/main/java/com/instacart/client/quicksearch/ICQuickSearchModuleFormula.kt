/*
 * Turns a quick search module into a flat list of row models for display, keeping no state of its
 * own. Each evaluation picks a quantity-change handler from the item context and builds one item
 * row configuration. It then uses that configuration to render the module's default items. Those
 * rows go through the grid section factory, which is handed createEmptyFillerRows for padding. The
 * output puts the optional delivery message ahead of the section rows.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactory
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containeritem.modules.items.inline.ICItemGridSectionRowFactory
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.views.grid.calculateMissingColumns
import com.instacart.client.items.ICItemRowConfiguration
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.receipt.model.ICDeliveryMessageRenderModelGenerator
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * Dependencies are fixed per instance; itemContext alone decides whether quantity changes reach
 * the order.
 */
class ICQuickSearchModuleFormula(
    val containerGridColumnConfig: ICContainerGridColumnConfig,
    val sectionRowFactory: ICItemGridSectionRowFactory,
    val itemRowFactory: ICItemRowFactory,
    val rowFactory: ICGeneralRowFactory,
    val addToOrderFactory: ICItemAddToOrderActionFactory,
    val itemContext: ICItemContext
) : StatelessFormula<ICQuickSearchModuleFormula.Input, List<Any>>() {
    /**
     * The three order callbacks are only used when itemContext is an order context; onItemClicked
     * reaches every item row.
     */
    data class Input(
        val moduleInput: ICModuleInput<ICQuickSearch>,
        val onItemClicked: (ICItemViewSelection) -> Unit,
        val onUpdateOrderMessage: (String?) -> Unit,
        val onUpdateUpdateSuccess: () -> Unit,
        val onAction: (ICAction) -> Unit
    )

    /**
     * Builds every row anew on each call; nothing is kept between evaluations.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val module = snapshot.input.moduleInput.module
        val trackingParams = module.analytics.params
        /**
         * Only an order context gets a working add-to-order handler built from the host callbacks.
         * Any other context gets a handler that only logs an error, so a quantity change there
         * never touches the cart.
         */
        val quantityChanged = when (itemContext) {
            is ICItemContext.Order -> {
                addToOrderFactory.create(
                    itemContext = itemContext,
                    messageCallback = snapshot.input.onUpdateOrderMessage,
                    successCallback = snapshot.input.onUpdateUpdateSuccess,
                    actionCallback = snapshot.input.onAction
                )
            }
            else -> {
                { _: ICItemQuantityChanged ->
                    ICLog.e("Quantity change has somehow happened in Quick Search with a Non-Order context: $itemContext. Quantity change on Quick Search is only supported for the Order context.")
                }
            }
        }
        // As on the storefront, featured badges are allowed and quick replacements do nothing.
        val itemRowConfig = ICItemRowConfiguration(
            itemContext = itemContext,
            parentTrackingParams = trackingParams,
            allowFeaturedBadge = true,
            onItemClicked = snapshot.input.onItemClicked,
            onQuickReplacementSelected = {},
            onQuantityChanged = quantityChanged
        )
        /**
         * When the parent context is not a logged-in configuration, the error is logged and rows
         * fall back to no quantity type toggle instead of failing.
         */
        val isUpdateCartItemRow = module.parent.params.context.let { config ->
            if (config is ICLoggedInAppConfiguration) {
                // Rows may toggle the quantity type everywhere except the order delivery cart context.
                !config.isOrderDeliveryCartContext()
            } else {
                ICLog.e("This cast should have worked")
                false
            }
        }
        /**
         * This local factory shadows the injected one, so every item row below shares one
         * configuration.
         */
        // The flag above is the row factory's second parameter: whether the rows may toggle the
        // quantity type (each / weight).
        val itemRowFactory = this@ICQuickSearchModuleFormula.itemRowFactory.factory(itemRowConfig, isUpdateCartItemRow)

        /**
         * Rows keep the order of defaultItems; an empty list yields no item rows.
         */
        val defaultItems = module.data.defaultItems.map { item -> itemRowFactory(item) }

        /**
         * The filler callback is passed as a function reference, so its column count comes from
         * this instance's containerGridColumnConfig rather than from the input.
         */
        val defaultItemSection = sectionRowFactory.createRows(
            input = ICInlineItemSectionFactory.Input(
                containerGridColumnConfig = containerGridColumnConfig,
                rowFactory = rowFactory,
                createEmptyFillerRows = ::createEmptyFillerRows,
            ),
            moduleId = "quick search default items",
            header = null,
            rows = defaultItems,
            dataModel = null
        )

        return Evaluation(
            output = buildList {
                // A null message adds nothing, and the list then starts with the section rows;
                // otherwise the message model always comes first.
                val deliveryMessage = module.data.message?.let { msg ->
                    ICDeliveryMessageRenderModelGenerator.toRenderModel("quick search message", msg)
                }
                if (deliveryMessage != null) {
                    add(deliveryMessage)
                }
                addAll(defaultItemSection)
            }
        )
    }

    // One empty filler row per column left open in the last grid row.
    private fun createEmptyFillerRows(itemsCount: Int): List<Int> {
        // How many slots stay open comes from calculateMissingColumns, given the item count and
        // the configured column count.
        val missingColumns = calculateMissingColumns(itemsCount, containerGridColumnConfig.itemColumnCount)
        // Each open slot maps to the same value, 102; for example, missingColumns of 2 gives [102,
        // 102]. Zero or a negative count gives an empty list because downTo 1 then yields no
        // values.
        val itemFillers = (missingColumns downTo 1).map { 102 }
        return itemFillers
    }
}
