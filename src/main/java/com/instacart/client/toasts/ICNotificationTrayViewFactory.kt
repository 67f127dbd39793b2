/*
 * Builds a tray render view inside a given container view group.
 */
package com.instacart.client.toasts

import android.view.ViewGroup

interface ICNotificationTrayViewFactory {
    fun create(container: ViewGroup): ICNotificationTrayRenderView
}
