package com.instacart.client.orderstatus.notifications

/**
 * The rows of the order notification carousels, as the notifications formula renders them.
 */
data class ICOrderNotificationRenderModel(
    val rows: List<Any>
)
