package com.instacart.client.cart.drawer

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.toPlainText
import com.instacart.client.models.ICIdentifiable

/**
 * The id defaults to the title's plain text, so two headers with the same title text share an id.
 */
data class ICCartItemsHeaderRenderModel(
    val title: ICFormattedText,
    override val id: String = title.toPlainText().toString()
) : ICIdentifiable, ICUsesCustomPayload
