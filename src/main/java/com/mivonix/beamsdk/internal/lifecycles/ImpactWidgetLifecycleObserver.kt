/*
 * Forwards a lifecycle's start and stop events to the assigned ViewActionHandler. As a singleton,
 * it shares one handler across every lifecycle it observes; while the handler is null, events are
 * dropped.
 */
package com.mivonix.beamsdk.internal.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler

internal object ImpactWidgetLifecycleObserver: LifecycleObserver {

    internal var actionHandler: ViewActionHandler? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun start() {
        actionHandler?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun stop() {
        actionHandler?.onStop()
    }
}
