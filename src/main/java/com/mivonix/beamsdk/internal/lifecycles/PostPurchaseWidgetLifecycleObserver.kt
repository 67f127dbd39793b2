/*
 * Forwards a lifecycle's destroy, stop and start events to the assigned ViewActionHandler. Each
 * instance holds its own handler, and while that handler is null the events are ignored.
 */
package com.mivonix.beamsdk.internal.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler

internal class PostPurchaseWidgetLifecycleObserver : LifecycleObserver {

    internal var actionHandler: ViewActionHandler? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun destroy() {
        actionHandler?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun stop() {
        actionHandler?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun start() {
        actionHandler?.onStart()
    }

}
