/*
 * Maps a tapped item's interactions to the replacement choice to send. The order interaction is
 * checked first, so when both kinds are present the order choice wins and the cart interaction is
 * never read.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.interaction.interactions.ICChooseAsReplacementForOrderInteractionData
import com.instacart.client.api.items.interaction.interactions.ICSelectReplacementInteractionData
import com.instacart.client.api.replacement.ICReplacementPayload
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ICReplacementChoiceUsersChoiceBuilder @Inject constructor() {

    /**
     * Builds the user's choice for the tapped item from its replacement interaction: an order
     * replacement when the item carries order data, a cart replacement when it carries the
     * original item id. Returns null when the item has neither interaction.
     */
    fun invoke(
        legacyItemId: ICLegacyItemId,
        itemName: String,
        interactions: List<ICInteraction>,
        trackingParams: ICTrackingParams?
    ): ICReplacementPayload? {
        // Only the first matching interaction is used, and the nullable cast lets a missing match
        // fall through as null.
        val orderData = interactions.firstOrNull { it.data is ICChooseAsReplacementForOrderInteractionData }
            ?.data as ICChooseAsReplacementForOrderInteractionData?
        if (orderData != null) {
            // A blank item id in the order data falls back to the tapped item's id. A non-blank
            // one is used as given, even if it differs from the tapped item.
            val replacementId = if (orderData.legacyItemId.isNotBlank()) orderData.legacyItemId else legacyItemId
            // The four tracking fields are read by key from trackingParams, and all four are null
            // when no params were passed.
            return ICReplacementPayload.UsersChoice.OrderSuccess(
                    orderUuid = orderData.orderUuid,
                    orderItemId = orderData.originalOrderItemId,
                    replacementItemLegacyId = replacementId,
                    eligibleId = trackingParams?.getString("eligible_id"),
                    searchId = trackingParams?.getString("search_id"),
                    organicPosition = trackingParams?.getString("organic_position"),
                    displayPosition = trackingParams?.getString("display_position")
                )
        }
        val cartData = interactions.firstOrNull { it.data is ICSelectReplacementInteractionData }
            ?.data as ICSelectReplacementInteractionData?
        if (cartData != null) {
            // The ids swap roles here: legacyItemId takes the original item from the interaction,
            // and the tapped item becomes the replacement.
            return ICReplacementPayload.UsersChoice.Cart(
                    legacyItemId = ICLegacyItemId(cartData.originalItemId),
                    replacementItemId = legacyItemId,
                    replacementItemName = itemName
                )
        }
        // An empty interactions list always ends up here.
        return null
    }
}
