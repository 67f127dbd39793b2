/*
 * Shows a transient notification when it is called with a Disposable, which it ignores. It
 * announces the model's title for accessibility, then sets the model on the tray component's timed
 * notification.
 */
package com.instacart.formula.android.views

import com.instacart.client.browse.notification.ICNotificationTrayViewComponent
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class TransientNotificationConsumer(
    private val component: ICNotificationTrayViewComponent,
    private val model: ICTransientNotificationRenderModel
) : Consumer<Disposable> {

    override fun accept(d: Disposable) {
        component.timedNotification.announceForAccessibility(model.title)
        component.timedNotification.setNotification(model)
    }
}
