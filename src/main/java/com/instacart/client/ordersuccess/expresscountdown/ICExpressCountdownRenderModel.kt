/*
 * Immutable state for one countdown row. The provider replaces it with copy on each tick or
 * response, and the view sends events back through onBind and onAction.
 */
package com.instacart.client.ordersuccess.expresscountdown

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.ordersuccess.ICExpressCountdownData
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICExpressCountdownRenderModel(
    override val id: String,
    val data: ICExpressCountdownData,
    val isLoading: Boolean,
    val hasSubscribed: Boolean,
    val secondsRemaining: Int,
    val onBind: () -> Unit,
    val onAction: (ICAction) -> Unit
) : ICIdentifiable, ICUsesCustomPayload
