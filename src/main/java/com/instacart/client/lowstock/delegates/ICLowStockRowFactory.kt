/*
 * Builds the row models of the low-stock replacement modal from one ICLowStockReplacementModule: a
 * header, trait chips, a special-instructions field and a button row. Each row's id joins a fixed
 * prefix with module.item.id. Each callback handed to a row only forwards its argument to the
 * matching stream of lowStockModalEvents through accept. The factory itself keeps no state beyond
 * context and those events.
 */
package com.instacart.client.lowstock.delegates

import android.content.Context
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.modules.replacement.hasOptionsForUser
import com.instacart.client.lowstock.ICLowStockModalReducers
import com.instacart.client.lowstock.ICLowStockModalStateEvents
import com.instacart.client.starmarket.R

class ICLowStockRowFactory(
    private val context: Context,
    private val lowStockModalEvents: ICLowStockModalStateEvents
) {
    fun createHeader(module: ICLowStockReplacementModule) = ICLowStockHeaderAdapterDelegate.LowStockModalHeaderRow(
        id = "low stock header ${module.item.id}",
        header = module.header,
        subheader = module.subheader,
        item = module.item,
        functions = ICLowStockHeaderAdapterDelegate.Functions(
            close = { lowStockModalEvents.onCloseModal.accept(Unit) }
        )
    )

    fun createSuggestions(module: ICLowStockReplacementModule) = ICLowStockChipGroupAdapterDelegate.LowStockTraitChipRow(
        id = "low stock traits ${module.item.id}",
        suggestedTraits = module.suggestedTraits,
        onChipSelected = { trait: ICOption ->
            lowStockModalEvents.onChipSelected.accept(trait)
        }
    )

    fun createSpecialInstructions(module: ICLowStockReplacementModule) = ICLowStockSpecialInstructionsAdapterDelegate.SpecialInstructionsRow(
        id = "low stock instructions ${module.item.id}",
        specialInstructions = module.specialInstructions,
        functions = ICLowStockSpecialInstructionsAdapterDelegate.Functions(
            onSaveSpecialInstructions = { instructions: String ->
                lowStockModalEvents.onSpecialInstructionsEntered.accept(instructions)
            }
        )
    )

    fun createButtons(module: ICLowStockReplacementModule): ICLowStockButtonsAdapterDelegate.LowStockModalButtonsRow {
        // Uses the label of the first buttonText entry whose value is exactly "default". If no
        // entry matches, the label falls back to the localized approve string from resources.
        val buttonText = module.buttonText.firstOrNull { it.value == "default" }?.label
            ?: context.getString(R.string.ic__low_stock_modal_replacement_approve)
        val replacementItem = module.replacementItem
        // The branch is chosen once, when the row is built, not on each click. With a
        // replacementItem, the primary button emits a ReplacementSelection that pairs the original
        // and replacement items. Without one, it emits the original item on
        // onSaveSpecialInstructions instead.
        val onConfirmClick: () -> Unit = when {
            replacementItem != null -> {{
                val replacementSelection = ICLowStockModalReducers.ReplacementSelection(
                    originalItem = module.item,
                    replacementItem = replacementItem
                )
                lowStockModalEvents.onReplacementAccept.accept(replacementSelection)
            }}
            else -> {{
                lowStockModalEvents.onSaveSpecialInstructions.accept(module.item)
            }}
        }
        // showPrimaryButton follows module.hasOptionsForUser(), so the primary button, and with it
        // onConfirmClick, is offered only when that check passes. The secondary callback forwards
        // whatever action the row hands it to onOtherOptionsSelected.
        return ICLowStockButtonsAdapterDelegate.LowStockModalButtonsRow(
            id = "low stock buttons ${module.item.id}",
            primaryText = buttonText,
            secondaryText = module.otherOptionsButton.label,
            secondaryAction = module.otherOptionsButton.action,
            showPrimaryButton = module.hasOptionsForUser(),
            functions = ICLowStockButtonsAdapterDelegate.Functions(
                onPrimary = onConfirmClick,
                onSecondary = { action -> lowStockModalEvents.onOtherOptionsSelected.accept(action) }
            )
        )
    }
}
