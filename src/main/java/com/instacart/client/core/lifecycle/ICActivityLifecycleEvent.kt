/*
 * A closed set of activity lifecycle events folded by ICActivityEventManager's scans. Each event
 * carries its activity, and Created also keeps the saved-state bundle, which is null on a fresh
 * start.
 */
package com.instacart.client.core.lifecycle

import android.app.Activity
import android.os.Bundle

sealed class ICActivityLifecycleEvent {

    data class Created(
        val activity: Activity,
        val savedInstanceState: Bundle?
    ) : ICActivityLifecycleEvent()

    data class Started(
        val activity: Activity
    ) : ICActivityLifecycleEvent()

    data class Stopped(
        val activity: Activity
    ) : ICActivityLifecycleEvent()

    data class Destroyed(
        val activity: Activity
    ) : ICActivityLifecycleEvent()
}
