package com.instacart.client.search.reformulation

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

/**
 * All title rows share one default id, so only one such row is expected per list.
 */
data class RenderModel(
    override val id: String = "reformulation section",
    val title: String,
    val subtitle: String,
    val onClickListener: (() -> Unit)? = null
) : ICIdentifiable, ICUsesCustomPayload
