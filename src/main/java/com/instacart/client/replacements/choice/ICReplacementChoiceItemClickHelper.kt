/*
 * Routes taps on replacement-choice items. A tap that carries a select-replacement or
 * choose-as-replacement interaction is handled as a quick replacement, and any other tap navigates
 * to the item's container. For a quick replacement, the choice builder turns the event into a
 * user's choice, and any non-null result goes to the section's pick callback as an
 * ICReplacementSelected. Navigation leaves through the relay as an effect.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.items.interaction.interactions.ICChooseAsReplacementForOrderInteractionData
import com.instacart.client.api.items.interaction.interactions.ICSelectReplacementInteractionData
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICQuickReplacementSelected
import com.instacart.client.logging.ICLog

class ICReplacementChoiceItemClickHelper constructor(
    val relay: ICPickReplacementRelay,
    val usersChoiceBuilder: ICReplacementChoiceUsersChoiceBuilder
) {
    fun onQuickReplacement(event: ICQuickReplacementSelected, data: ICReplacementChoiceSection) {
        val usersChoice = usersChoiceBuilder.invoke(
            event.legacyItemId,
            event.itemName,
            event.interactions,
            event.itemTrackingParams
        )
        // When the builder returns null, nothing is reported and the tap is dropped without
        // feedback.
        usersChoice?.run {
            data.onPickReplacementAction.invoke(
                ICReplacementSelected(
                    module = data.module,
                    choice = this,
                    itemTrackingParams = event.itemTrackingParams
                )
            )
        }
    }

    fun onItemSelection(selection: ICItemViewSelection.ItemSelection, data: ICReplacementChoiceSection) {
        val interactions = selection.interactions
        // Only the first matching interaction of each type is used, and the nullable cast turns a
        // missing match into null instead of throwing.
        val selectReplacementData = interactions
            .firstOrNull { it.data is ICSelectReplacementInteractionData }
            ?.data as ICSelectReplacementInteractionData?
        val chooseAsReplacementData = interactions
            .firstOrNull { it.data is ICChooseAsReplacementForOrderInteractionData }
            ?.data as ICChooseAsReplacementForOrderInteractionData?

        // With a replacement interaction the selection is handled as a quick replacement
        if (selectReplacementData != null || chooseAsReplacementData != null) {
            // The selection is repackaged as a quick-replacement event, so both entry points share
            // one builder path, with itemIdV2 filling the legacy id slot.
            onQuickReplacement(
                ICQuickReplacementSelected(
                    selection.itemIdV2,
                    selection.itemName,
                    interactions,
                    selection.trackingParams
                ),
                data
            )
            return
        }

        val itemPath = selection.itemPath
        // An empty or whitespace-only path is logged as an error, and no navigation effect is
        // posted.
        if (itemPath.isBlank()) {
            ICLog.e("Replacement choice item is missing container path in navigate_to_item_container clickAction")
            return
        }
        relay.post(ICPickReplacementEffect.NavigateToItem(itemPath))
    }
}
