/*
 * Inflates the notification stripe layout into the container, then returns a view component built
 * around that same container as the tray render view.
 */
package com.instacart.client.toasts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.browse.notification.ICNotificationTrayViewComponent
import com.instacart.client.starmarket.R

class ICNotificationTrayViewFactoryImpl : ICNotificationTrayViewFactory {
    override fun create(container: ViewGroup): ICNotificationTrayRenderView {
        // Passing true attaches the inflated layout to the container, so no returned view needs
        // adding by hand.
        LayoutInflater.from(container.context).inflate(R.layout.ic__core_view_notification_stripe, container, true)
        return ICNotificationTrayViewComponent(container)
    }
}
