/*
 * Jackson-bound header for a section of items: a plain label and sublabel, formatted end text, an
 * optional image, and four nullable flags for top and bottom dividers and spacing.
 */
package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * When a key is absent, text fields default to empty values and the image stays null; the Boolean
 * flags also stay null, so "not sent" stays distinct from an explicit false.
 */
data class ICItemSectionHeader(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("label_end") val labelEnd: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("sublabel") val sublabel: String = "",
    @JsonProperty("image") val image: ICImageModel? = null,
    @JsonProperty("top_divider") val topDivider: Boolean? = null,
    @JsonProperty("bottom_divider") val bottomDivider: Boolean? = null,
    @JsonProperty("top_spacing") val topSpacing: Boolean? = null,
    @JsonProperty("bottom_spacing") val bottomSpacing: Boolean? = null
)
