/*
 * Carries the JSON-mapped label and original item id for a select-replacement interaction, and
 * each defaults to an empty string.
 */
package com.instacart.client.api.items.interaction.interactions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.interaction.ICInteraction

data class ICSelectReplacementInteractionData(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("original_item_id")
    val originalItemId: String = ""
) : ICInteraction.Data
