/*
 * Watches successive ICUserBundleState values and pushes an ICRetailerChangedEvent onto the
 * manager's warehouseChangedEventRelay when the current retailer's id differs from the retailer id
 * in the previous state. The last value is kept in a shared Ref, so each call compares against the
 * value from the call before it.
 */
package com.instacart.client.core.user

import com.instacart.client.loggedin.ICRetailerChangedEvent
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ICRetailerChangeConsumer(
    val lastEvent: Ref.ObjectRef<Any?>,
    val manager: ICUserBundleManagerImpl
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Consecutive equal values skip the comparison, but the value is still recorded below.
        if (lastEvent.element != value) {
            val state = value as ICUserBundleState
            val previousState = lastEvent.element as ICUserBundleState?
            var previousRetailerId: String? = null
            if (previousState != null) {
                val configuration = previousState.configuration
                if (configuration != null) {
                    val bundle = configuration.bundle
                    if (bundle != null) {
                        previousRetailerId = bundle.currentRetailerId
                    }
                }
            }
            val currentConfiguration = state.configuration
            if (currentConfiguration != null) {
                val currentRetailer = currentConfiguration.bundle.currentRetailer
                // Only a switch away from a previously known retailer is reported.
                if (currentRetailer != null && previousRetailerId != null) {
                    if (previousRetailerId != currentRetailer.id) {
                        manager.warehouseChangedEventRelay.accept(ICRetailerChangedEvent(currentRetailer))
                    }
                }
            }
        }
        // Recorded on every call, so the next call compares against this value even when no event
        // fired.
        lastEvent.element = value
    }
}
