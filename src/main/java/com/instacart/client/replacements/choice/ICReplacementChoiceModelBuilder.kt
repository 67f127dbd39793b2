package com.instacart.client.replacements.choice

import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICQuickReplacementSelected
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooter

class ICReplacementChoiceModelBuilder(
    val itemRowFactory: ICItemRowFactory,
    val replacementDoNotReplaceBuilder: ICReplacementChoiceDoNotReplaceBuilder,
    val replacementChoiceItemClickHelper: ICReplacementChoiceItemClickHelper,
    val relay: ICPickReplacementRelay
) {
    /**
     * Builds the flat row list for one replacement choice section: item rows, an optional
     * no-results row, the header, then the do-not-replace footer.
     */
    fun build(data: ICReplacementChoiceSection): List<Any> {
        val rows = data.itemResponse.itemRows.map {
            itemRowFactory.create(
                row = it,
                quantityChangedListener = QuantityChangedIgnored,
                itemClickAction = ItemViewSelectionHandler(this, data),
                quickShopClickAction = QuickReplacementHandler(this, data)
            )
        }

        // The no-results row is added only when the response has zero item rows; otherwise it
        // contributes an empty list.
        val noResults = when (data.itemResponse.itemRows.isEmpty()) {
            true -> listOf(ICFindReplacementsNoResultsBuilder(this::onNoResultsClicked))
            else -> emptyList()
        }

        val header = ICReplacementChoiceHeaderView.Params(
            title = data.title,
            subtitle = data.subtitle,
            module = data.module
        )

        val footer = ICPickReplacementFooter(
            noPreferenceText = data.noPreferenceText,
            noSuitableReplacementText = data.noSuitableReplacementText,
            rejectReplacement = data.rejectReplacement,
            module = data.module,
            analyticsObject = data.analyticsObject,
            orderUuid = data.orderUuid,
            originalItemId = data.originalItemId
        )

        val doNotReplace = replacementDoNotReplaceBuilder.create(FooterAction(data), footer)

        // The list is emitted in exactly this order: every item row, the no-results row if any,
        // the header, then the do-not-replace footer.
        return buildList {
            addAll(rows)
            addAll(noResults)
            add(header)
            add(doNotReplace)
        }
    }

    /**
     * Tapping the no-results row posts a reset of the search query rather than picking anything.
     */
    private fun onNoResultsClicked() {
        relay.post(ICPickReplacementEffect.ResetQuery)
    }

    private class ItemViewSelectionHandler(
        private val builder: ICReplacementChoiceModelBuilder,
        private val section: ICReplacementChoiceSection
    ) : (ICItemViewSelection) -> Unit {
        override fun invoke(event: ICItemViewSelection) {
            // Only item selections are handled; any other selection type falls through the `when`
            // and is ignored.
            when (event) {
                is ICItemViewSelection.ItemSelection -> {
                    builder.replacementChoiceItemClickHelper.onItemSelection(event, section)
                }
            }
        }
    }

    private class QuickReplacementHandler(
        private val builder: ICReplacementChoiceModelBuilder,
        private val section: ICReplacementChoiceSection
    ) : (ICQuickReplacementSelected) -> Unit {
        override fun invoke(event: ICQuickReplacementSelected) {
            builder.replacementChoiceItemClickHelper.onQuickReplacement(
                event = event,
                data = section
            )
        }
    }

    /**
     * Defers to the section's do-not-replace callback, so the footer reports back through
     * whichever section built it.
     */
    private class FooterAction(
        private val section: ICReplacementChoiceSection
    ) : (ICPickReplacementFooter) -> Unit {
        override fun invoke(footer: ICPickReplacementFooter) {
            section.onDoNotReplaceAction.invoke(footer)
        }
    }

    /**
     * Quantity changes have no meaning when picking a replacement, so this listener deliberately
     * does nothing.
     */
    private object QuantityChangedIgnored : (ICItemQuantityChanged) -> Unit {
        override fun invoke(it: ICItemQuantityChanged) {}
    }
}
