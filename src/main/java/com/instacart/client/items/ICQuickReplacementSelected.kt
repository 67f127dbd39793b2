/*
 * Holds the legacy id, name, interaction list and nullable tracking params for a selected quick
 * replacement item.
 */
package com.instacart.client.items

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction

data class ICQuickReplacementSelected(
   val legacyItemId: ICLegacyItemId,
   val itemName: String,
   val interactions: List<ICInteraction>,
   val itemTrackingParams: ICTrackingParams?
)
