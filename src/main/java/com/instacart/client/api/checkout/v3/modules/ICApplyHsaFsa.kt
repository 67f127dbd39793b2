/*
 * Holds the HSA/FSA apply option: a formatted title and label, a badge that is nullable and
 * defaults to null rather than an empty object, and a selection type that defaults to SINGLE.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge

data class ICApplyHsaFsa(
    @JsonProperty("title") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("badge") val badge: ICBadge? = null,
    @JsonProperty("label") val label: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("selection_type") val selectionType: ICHsaFsaSelectionType = ICHsaFsaSelectionType.SINGLE
)
