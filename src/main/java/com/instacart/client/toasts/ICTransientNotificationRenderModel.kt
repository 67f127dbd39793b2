/*
 * Holds a transient notification's title and duration; icon, primary action and progress are
 * optional, and cacheBuster defaults to zero.
 */
package com.instacart.client.toasts

import com.instacart.design.icon.IconResource

data class ICTransientNotificationRenderModel(
    val title: CharSequence,
    val duration: Long,
    val icon: IconResource? = null,
    val primaryAction: ICToastActionRenderModel? = null,
    val progress: ICProgress? = null,
    val cacheBuster: Long = 0,
)
