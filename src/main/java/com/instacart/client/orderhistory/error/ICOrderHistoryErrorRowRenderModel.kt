/*
 * Render model for an order-history error row: the id required by ICIdentifiable and the retry
 * callback that the bind action attaches.
 */
package com.instacart.client.orderhistory.error

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICOrderHistoryErrorRowRenderModel(
    override val id: String,
    val onRetryClicked: () -> Unit,
) : ICIdentifiable, ICUsesCustomPayload
