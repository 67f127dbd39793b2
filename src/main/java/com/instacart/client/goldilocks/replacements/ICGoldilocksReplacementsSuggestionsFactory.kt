/*
 * Builds the display spec for one candidate replacement row from the replacement item, the item's
 * current policy and any pending policy change. item() loads a rounded image, reads the price from
 * the snapshot state's price map, and derives the selected, enabled and loading flags. It also
 * connects two callbacks to the formula's Functions: picking sends a ChoiceClick with a new
 * ItemPolicy.Item, and tapping the row navigates to the item.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.compose.images.transformations.ICRoundedCornersTransformationSpec
import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.specs.ICItemNameAndQty
import com.instacart.client.goldilocks.replacements.specs.ICTemplateText
import com.instacart.client.goldilocks.replacements.v4.data.models.ICItemId
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.goldilocks.replacements.v4.data.models.PendingItemPolicy
import com.instacart.client.replacements.ui.ICReplacementItemSpec
import com.instacart.client.replacementschoice.fragment.ReplacementItem
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.itemcard.Price
import com.instacart.formula.ActionState
import com.instacart.formula.Snapshot

class ICGoldilocksReplacementsSuggestionsFactory(
    val imageFactory: ICNetworkImageFactory
) {
    /**
     * id is the original item being replaced; quantity is copied unchanged into the policy sent on
     * pick, and qtyText only feeds the label, with null shown as empty.
     */
    fun item(
        snapshot: Snapshot<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
        replacementItem: ReplacementItem,
        policy: ItemPolicy?,
        state: ActionState<PendingItemPolicy>?,
        qtyText: String?,
        functions: ICGoldilocksReplacementsFormula.Functions,
        id: ICItemId,
        quantity: Double,
    ): ICReplacementItemSpec {
        val imageModel = replacementItem.viewSection.itemImage.fragments.imageModel
        // Every row image gets rounded corners and an item placeholder.
        val imageSlot = imageFactory.image(
            imageModel,
            transformations = listOf(
                ICRoundedCornersTransformationSpec(),
            ),
            placeholderSpec = ItemPlaceholderSpec()
        )
        // A ShopperChoice or null policy leaves every row unselected, so only the row whose id
        // matches an Item policy shows as chosen.
        val isSelected = policy is ItemPolicy.Item && policy.itemId == replacementItem.id
        // The spinner shows only on the selected row, and only while the pending change's new
        // policy is itself an Item policy.
        val isPending = isSelected && state?.keyOrNull()?.input?.new is ItemPolicy.Item
        // Prices are keyed by legacyV3Id, and a missing entry falls back to Loading: Regular shows
        // its price, Sale shows its sale price, and anything else shows loading text. Any pending
        // change disables all rows.
        return ICReplacementItemSpec(
            key = replacementItem.legacyId,
            image = imageSlot,
            label = ICItemNameAndQty(
                itemName = replacementItem.name,
                itemQty = qtyText.orEmpty(),
            ),
            pickerContentDescription = ICTemplateText(R.string.ic__goldilocks_replacements_pick_as_replacement, replacementItem.name),
            price = when (val price = snapshot.state.prices[replacementItem.legacyV3Id]?.price ?: Price.Loading) {
                is Price.Regular -> ValueText(price.price)
                is Price.Sale -> ValueText(price.salePrice)
                else -> ResourceText(R.string.ic__goldilocks_replacements_price_loading)
            },
            selected = isSelected,
            // No pending policy change means the item can be picked
            enabled = state == null,
            loading = isPending,
            onPickerClick = {
                val qtyType =
                    ItemPolicy.Item.QtyType.fromItemsQuantityType(replacementItem.quantityAttributes?.quantityType)
                functions.onChoiceClick(
                    ChoiceClick(
                        ItemPolicy.Item(
                            originalItemId = id,
                            itemId = replacementItem.id,
                            productId = replacementItem.productId,
                            isSuggestion = false,
                            qty = quantity,
                            qtyType = qtyType
                        ),
                        id
                    )
                )
            },
            onItemClick = {
                functions.onNavigate(
                    ICGoldilocksReplacementsFormula.Navigation.Item(
                        id.legacyItemId ?: "",
                        replacementItem.legacyV3Id
                    )
                )
            }
        )
    }
}
