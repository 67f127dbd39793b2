/*
 * Registers start and stop handlers that do nothing, so adding this singleton as an observer to a
 * lifecycle changes no behavior.
 */
package com.mivonix.beamsdk.internal.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal object CarbonChoiceWidgetLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun start() {
        // no-op
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun stop() {
        // no-op
    }
}
