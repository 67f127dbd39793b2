/*
 * Builds the display spec for one order item's replacement card by combining the replacements
 * query data, the data formula's replacement choices and the formula snapshot's state. The order
 * item is located in both sources, and the card is dropped (null) if either lacks it. The
 * customer's current policy comes from the snapshot state's local selection when present,
 * otherwise from the server's replacement policy. That policy, plus any pending request in state,
 * drives the Replace/Refund pills, the carousel contents and the click callbacks, while image and
 * suggestion-row building are delegated to the two injected factories.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.compose.images.transformations.ICRoundedCornersTransformationSpec
import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.events.ICItemVisibleEvent
import com.instacart.client.goldilocks.replacements.specs.ICItemNameAndQty
import com.instacart.client.goldilocks.replacements.specs.ICTemplateText
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula
import com.instacart.client.goldilocks.replacements.v4.data.models.ICItemId
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.graphql.core.type.ReplacementsReplacementPolicy
import com.instacart.client.logging.ICLog
import com.instacart.client.replacements.ui.ICReplacementCardSpec
import com.instacart.client.replacements.ui.ICReplacementSearchPromptSpec
import com.instacart.client.replacements.ui.ICReplacementShopperSuggestionSpec
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.formula.Snapshot

/**
 * Holds no state of its own beyond the two injected factories, so one instance can serve every
 * card on every snapshot.
 */
class ICGoldilocksReplacementsOutputFactory(
    private val suggestionsFactory: ICGoldilocksReplacementsSuggestionsFactory,
    private val imageFactory: ICNetworkImageFactory
) {
    /**
     * Returns null when orderItemId is missing from either output.replacementChoices or
     * data.orderDelivery.orderItems, so callers must skip the card in that case.
     */
    fun card(
        snapshot: Snapshot<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
        data: GoldilocksReplacementsQuery.Data,
        output: ICGoldilocksReplacementsDataFormula.Output,
        orderItemId: String,
        functions: ICGoldilocksReplacementsFormula.Functions,
    ): ICReplacementCardSpec? {
        // The return inside run exits card itself, not just the lambda; logging happens only when
        // debug logging is enabled.
        val replacementChoice = output.replacementChoices.firstOrNull { it.orderItemId == orderItemId } ?: run {
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("could not find item $orderItemId")
            }
            return null
        }
        val orderItem = data.orderDelivery.orderItems.firstOrNull { it.id == orderItemId } ?: return null
        val item = orderItem.item
        // A null legacy id becomes an empty string so ICItemId can still be built.
        val legacyItemId = item.legacyId ?: ""
        val viewSection = item.viewSection
        // The full price feeds two fields: the raw value for display and a template-wrapped
        // accessibility alternative; both are null when there is no full price.
        val originalPriceString = viewSection.fullPriceString?.let { ValueText(it) }
        val originalPrice = viewSection.fullPriceString?.let {
            ICTemplateText(
                R.string.ic__goldilocks_replacements_original_price,
                it
            )
        }
        val displaySize = viewSection.displaySizeString
        val modal = data.viewLayout.replacementsModal
        val nameAndQty = ICItemNameAndQty(item.name, displaySize)
        // The current-price alternative is only built when a full price exists, so cards without a
        // struck-through original price get no current-price alternative text.
        val currentPrice = originalPriceString?.let {
            ICTemplateText(
                R.string.ic__goldilocks_replacements_current_price,
                viewSection.customerPriceString
            )
        }
        val itemId = ICItemId(orderItemId = orderItemId, productId = replacementChoice.productId ?: "", legacyItemId = legacyItemId)

        // Pick the current choice that the customer has selected.
        // Either a selected item(replacement or suggestion), a shopper choice, or refund.
        val policy = snapshot.state.itemPolicies[itemId.orderItemId] ?: run {
            // Without a local selection in state, the server's replacement policy for this item is
            // mapped to an ItemPolicy.
            val choiceForItem = output.replacementChoices.firstOrNull { it.orderItemId == itemId.orderItemId }
            if (choiceForItem != null) {
                when (choiceForItem.replacementPolicy) {
                    ReplacementsReplacementPolicy.USERSCHOICE -> {
                        // Only the first replacement item is used; its quantity falls back to 1.0
                        // when the server gives none, and with no item the policy degrades to
                        // shopper choice.
                        val replacementItem = choiceForItem.replacementItems?.items?.getOrNull(0)?.fragments?.replacementItem
                        if (replacementItem != null) {
                            ItemPolicy.Item(
                                itemId,
                                replacementItem.id,
                                replacementItem.productId,
                                false,
                                choiceForItem.replacementItems?.qty ?: 1.0,
                                ItemPolicy.Item.QtyType.fromItemsQuantityType(replacementItem.quantityAttributes?.quantityType),
                            )
                        } else {
                            ItemPolicy.ShopperChoice(itemId)
                        }
                    }
                    ReplacementsReplacementPolicy.NOREPLACEMENTS -> ItemPolicy.Refund(itemId)
                    ReplacementsReplacementPolicy.SHOPPERSCHOICE -> ItemPolicy.ShopperChoice(itemId)
                    // Unrecognised server values are treated the same as shopper choice.
                    ReplacementsReplacementPolicy.UNKNOWN__ -> ItemPolicy.ShopperChoice(itemId)
                }
            } else {
                ItemPolicy.ShopperChoice(itemId)
            }
        }
        // Every non-refund policy, whether a chosen item or shopper choice, shows the Replace
        // pill.
        val choice = if (policy == ItemPolicy.Refund(itemId)) {
            ICReplacementCardSpec.Choice.Refund
        } else {
            ICReplacementCardSpec.Choice.Replace
        }

        val imageSpec = imageFactory.image(
            model = orderItem.item.viewSection.primaryImage.fragments.imageModel,
            placeholderSpec = ItemPlaceholderSpec(),
            transformations = listOf(ICRoundedCornersTransformationSpec()),
        )

        // A non-null entry means a policy change for this order item is in flight; its key's
        // input.new is the policy being requested.
        val replacementChoicesFetch = snapshot.state.replacementChoicesRequests[orderItemId]

        // While a request is in flight the pills and shopper-choice row are disabled, and a
        // loading indicator shows on whichever option the pending request targets, e.g. pending
        // Refund sets refundLoading.
        return ICReplacementCardSpec(
            key = orderItemId,
            title = ValueText(modal.header?.itemRunningLowString ?: ""),
            image = imageSpec,
            nameAndQty = nameAndQty,
            pricePerUnit = ValueText(viewSection.priceDescriptionString),
            originalPrice = originalPriceString,
            originalPriceAlt = originalPrice,
            currentPrice = ValueText(viewSection.customerPriceString),
            currentPriceAlt = currentPrice,
            ifOutOfStock = ValueText(modal.actions?.outOfStockString ?: ""),
            pills = ICReplacementCardSpec.Pills(
                enabled = replacementChoicesFetch == null,
                refundLoading = replacementChoicesFetch?.keyOrNull()?.input?.new is ItemPolicy.Refund,
                choice = choice,
            ),
            items = if (policy !is ItemPolicy.Refund) {
                // The carousel is only built for non-refund policies; missing carousel strings
                // fall back to empty text.
                val carousel = modal.carousel
                ICReplacementCardSpec.Items(
                    shopperChoice = ICReplacementShopperSuggestionSpec(
                        label = carousel?.shopperChoiceString ?: "",
                        selected = policy == ItemPolicy.ShopperChoice(itemId),
                        loading = replacementChoicesFetch?.keyOrNull()?.input?.new is ItemPolicy.ShopperChoice,
                        enabled = replacementChoicesFetch == null,
                        onItemClick = ShopperChoiceClickAction(functions, itemId),
                        onPickerClick = ShopperChoiceInfoAction(functions, carousel?.tooltipString ?: ""),
                    ),
                    suggestions = buildList {
                        // The customer's own replacement items are added before the
                        // server-suggested ones; each group uses its own quantity, defaulting to
                        // 1.0, and the original item's display size as the quantity text.
                        for (item in replacementChoice.replacementItems?.items?.map { it.fragments.replacementItem }.orEmpty()) {
                            add(
                                suggestionsFactory.item(
                                    snapshot = snapshot,
                                    replacementItem = item,
                                    policy = policy,
                                    state = replacementChoicesFetch,
                                    qtyText = displaySize,
                                    functions = functions,
                                    id = itemId,
                                    quantity = replacementChoice.replacementItems?.qty ?: 1.0,
                                )
                            )
                        }
                        // Suggested items are appended after the customer's items and receive the
                        // same policy and in-flight state, so the suggestions factory can mark
                        // selection and loading per row.
                        for (item in replacementChoice.suggestedReplacementItems?.items?.map { it.fragments.replacementItem }.orEmpty()) {
                            add(
                                suggestionsFactory.item(
                                    snapshot = snapshot,
                                    replacementItem = item,
                                    policy = policy,
                                    state = replacementChoicesFetch,
                                    qtyText = displaySize,
                                    functions = functions,
                                    id = itemId,
                                    quantity = replacementChoice.suggestedReplacementItems?.qty ?: 1.0,
                                )
                            )
                        }
                    },
                    searchPrompt = ICReplacementSearchPromptSpec(
                        enabled = true,
                        onClick = SearchNavigationAction(functions, itemId)
                    )
                )
            } else {
                // A refund hides the whole carousel.
                null
            },
            onChoiceClick = { selected ->
                val item = when (selected) {
                    // Choosing Replace from the pills falls back to shopper choice, not any
                    // specific item.
                    ICReplacementCardSpec.Choice.Replace -> {
                        ItemPolicy.ShopperChoice(itemId)
                    }

                    ICReplacementCardSpec.Choice.Refund -> {
                        ItemPolicy.Refund(itemId)
                    }
                }

                // Only fire off a change when either this previously was or currently is a refund selection.
                // Otherwise it's just changing between some item replacements or shopper choice.
                if (
                    choice == ICReplacementCardSpec.Choice.Refund || selected == ICReplacementCardSpec.Choice.Refund
                ) {
                    // Example: current choice Replace, user taps Replace, so nothing is sent;
                    // current choice Refund, user taps Replace, so ChoiceClick carries
                    // ShopperChoice for this item.
                    functions.onChoiceClick(ChoiceClick(item, itemId))
                }
            },
            onVisible = { functions.onItemVisible(ICItemVisibleEvent(orderItemId)) },
        )
    }
}
