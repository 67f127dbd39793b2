/*
 * Describes a labeled block of formatted pricing lines; the read-more callback receives this same
 * model as its argument.
 */
package com.instacart.client.retailerinfo.state

import com.instacart.client.api.modules.text.ICFormattedText

data class ICPricingDescriptionRenderModel(
    val label: String,
    val formattedBodyLines: List<ICFormattedText>,
    val shouldCollapseIfOverMaxLines: Boolean,
    val onReadMoreClicked: (ICPricingDescriptionRenderModel) -> Unit
)
