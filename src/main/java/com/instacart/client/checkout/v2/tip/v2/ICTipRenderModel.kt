/*
 * Holds what one tip option row shows and does: its label, tag text, border and checked flags, and
 * the callback run on selection.
 */
package com.instacart.client.checkout.v2.tip.v2

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICTipRenderModel(
    override val id: String,
    val label: String,
    val tag: String,
    val bottomBorder: Boolean,
    val selected: Boolean,
    val isTippingEnabled: Boolean,
    val onSelected: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload
