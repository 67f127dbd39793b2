/*
 * Content of a static tray notification; only message and action must be given, the rest default
 * to zero, false or null.
 */
package com.instacart.client.toasts

data class ICStaticNotificationRenderModel(
    val message: CharSequence,
    val primaryAction: ICToastActionRenderModel?,
    val notificationCount: Int = 0,
    val isNotificationBubbleShown: Boolean = false,
    val progress: ICProgress? = null
)
