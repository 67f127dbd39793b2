/*
 * Pairs a display model with optional viewed and dismiss callbacks.
 */
package com.instacart.client.toasts

data class ICNotificationRenderModel<RenderModel>(
    val displayRenderModel: RenderModel,
    val markAsViewedAction: (() -> Unit)? = null,
    val dismissAction: (() -> Unit)? = null
) {
    /**
     * Leaves both callbacks out of the text.
     */
    override fun toString(): String {
        return "ICNotificationRenderModel {$displayRenderModel}"
    }
}
