/*
 * On each fragment removal event, runs the close-analytics callback of the removed fragment's last
 * state when that state provides one; other events are ignored.
 */
package com.instacart.client.main

import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.instacart.formula.android.events.FragmentLifecycleEvent

internal object ICMainActivityCloseTracker : Function1<FragmentLifecycleEvent, Unit> {

    override fun invoke(event: FragmentLifecycleEvent) {
        if (event is FragmentLifecycleEvent.Removed) {
            (event.lastState as? ICHasCloseAnalytics)?.trackCloseEvent?.invoke()
        }
    }
}
