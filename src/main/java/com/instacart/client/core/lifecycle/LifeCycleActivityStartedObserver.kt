/*
 * A lifecycle observer that holds a factory-created subscription between onStart and onStop, and
 * disposes and nulls it on stop so each start creates a fresh one.
 */
package com.instacart.client.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

class LifeCycleActivityStartedObserver(val factory: () -> Disposable) : DefaultLifecycleObserver {
    var subscription: Disposable? = null

    override fun onStart(owner: LifecycleOwner) {
        subscription = factory.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        subscription?.dispose()
        subscription = null
    }
}
