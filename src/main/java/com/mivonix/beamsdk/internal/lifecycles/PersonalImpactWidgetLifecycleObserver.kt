/*
 * Forwards a lifecycle's destroy, stop and start events to the assigned ViewActionHandler. Unlike
 * the singleton observers, each instance keeps its own handler, so separate widgets do not
 * overwrite each other.
 */
package com.mivonix.beamsdk.internal.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler

internal class PersonalImpactWidgetLifecycleObserver : LifecycleObserver {

    /**
     * Stays null until assigned; until then, all three events are ignored.
     */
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
