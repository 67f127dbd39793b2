/*
 * Render model for the replacements explanation header, pairing the header data with a
 * question-mark click callback. Every instance reports the same fixed id.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.models.ICIdentifiable

data class ICOrderSuccessReplacementHeaderRenderModel(
    val data: ICOrderSuccessReplacementHeader,
    val onQuestionMarkClicked: () -> Unit
) : ICIdentifiable {
    override val id: String = "replacements explanation header"
}
