/*
 * Carries a row's formatted title, the cards shown in its horizontal list, and the id required by
 * the identifiable interface.
 */
package com.instacart.client.minibrowse

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICMiniBrowseRenderModel(
    val title: ICFormattedText,
    val cards: List<ICMiniBrowseCardRenderModel>,
    override val id: String
) : ICIdentifiable, ICUsesCustomPayload
