/*
 * Holds the tray's static and transient notifications; either is null when absent.
 */
package com.instacart.client.toasts

class ICNotificationTrayRenderModel(
    val notification: ICNotificationRenderModel<ICStaticNotificationRenderModel>? = null,
    val transientNotification: ICNotificationRenderModel<ICTransientNotificationRenderModel>? = null
)
