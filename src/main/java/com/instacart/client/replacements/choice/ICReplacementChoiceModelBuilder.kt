/*
 * Builds the display list for the pick-replacement screen from one section. The list holds item
 * rows for either the current search results or the module's suggestions, an empty-state row when
 * there are no items, a header and a do-not-replace footer. Row callbacks are small handler
 * objects bound to the section. Item taps and quick replacements go to the click helper, the
 * footer goes to the section's do-not-replace action, and quantity changes are ignored. The
 * no-results row posts a ResetQuery effect through the relay.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.items.ICItemRowConfiguration
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.replacements.choice.delegates.ICPickReplacementNoResults
import com.instacart.client.replacements.choice.delegates.ICPickReplacementNoSuggestions
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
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
    fun build(data: ICReplacementChoiceSection): List<Any> {
        val pick = data.module.data
        // A search result replaces the suggestions until the user resets the query.
        val searchResult = data.searchResult?.takeUnless { data.forceShowSuggestions }
        // A search that returns an empty list is kept as is, and only a null searchResult falls
        // back to the suggestions.
        val items = searchResult?.items ?: pick.replacementSuggestions

        // Rows are built in the order context as existing-order items, not order changes, and the
        // featured badge is turned off here as well as in the factory call.
        val configuration = ICItemRowConfiguration(
            itemContext = ICItemContext.Order(orderId = pick.orderUuid, isOrderChanges = false),
            parentTrackingParams = data.module.analytics.params,
            allowFeaturedBadge = false,
            onItemClicked = ItemViewSelectionHandler(this, data),
            onQuickReplacementSelected = QuickReplacementHandler(this, data),
            onQuantityChanged = QuantityChangedIgnored
        )
        // The factory returns a per-item mapping function, so row order follows the item order.
        val rows = items.map(itemRowFactory.factory(configuration, allowFeaturedBadge = false))

        val header = SectionTitleSpec(
            key = "pick replacement header",
            titleTextStyle = TextStyleSpec.Title2,
            title = ValueText(pick.title),
            subtitle = ValueText(pick.subtitle)
        )

        // Not replacing the item is saved against the replaced order item.
        val footer = ICPickReplacementFooter(
            text = pick.dontReplaceButtonText,
            payload = ICReplacementPayload.DoNotReplace.OrderSuccess(
                orderUuid = pick.orderUuid,
                orderItemId = pick.replacedItem.legacyId.value
            ),
            action = FooterAction(data)
        )

        // The empty-list row is added only when there are zero items: a no-results row for a
        // search, a no-suggestions row otherwise. Both carry the do-not-replace footer.
        val noResults: List<Any> = when {
            items.isNotEmpty() -> emptyList()
            // For example, a search for a query that returns zero items yields one NoResults row
            // carrying that query. Tapping the row resets the query through onNoResultsClicked.
            searchResult != null -> listOf(ICPickReplacementNoResults(searchResult.query, this::onNoResultsClicked, footer))
            else -> listOf(ICPickReplacementNoSuggestions(footer))
        }

        // Item rows and any empty-state row come first, followed by the header and then the
        // footer. The footer is added even when the empty-state row also carries it.
        return buildList {
            addAll(rows)
            addAll(noResults)
            add(header)
            add(footer)
        }
    }

    private fun onNoResultsClicked() {
        relay.post(ICPickReplacementEffect.ResetQuery)
    }

    /**
     * Only ItemSelection events reach the click helper, and every other ICItemViewSelection case
     * is ignored.
     */
    private class ItemViewSelectionHandler(
        private val builder: ICReplacementChoiceModelBuilder,
        private val section: ICReplacementChoiceSection
    ) : (ICItemViewSelection) -> Unit {
        override fun invoke(event: ICItemViewSelection) {
            when (event) {
                is ICItemViewSelection.ItemSelection -> {
                    builder.replacementChoiceItemClickHelper.onItemSelection(event, section)
                }
                else -> Unit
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

    private class FooterAction(
        private val section: ICReplacementChoiceSection
    ) : (ICPickReplacementFooter) -> Unit {
        override fun invoke(footer: ICPickReplacementFooter) {
            section.onDoNotReplaceAction.invoke(footer)
        }
    }

    /**
     * A single shared no-op object, because quantity steppers have no effect on this screen.
     */
    private object QuantityChangedIgnored : (ICItemQuantityChanged) -> Unit {
        override fun invoke(it: ICItemQuantityChanged) {}
    }
}
