/*
 * Emits the main activity's dark-mode state, moving to a new stream whenever the logged-in
 * delegate or its view is replaced, so only the latest view's events pass.
 */
package com.instacart.client.apptheme

import com.instacart.client.ICMainActivity
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Observable

class ICIsAppInDarkModeEventProducerImpl(private val context: ActivityStoreContext<ICMainActivity>) : ICIsAppInDarkModeEventProducer {
    override fun isAppInDarkModeEvents(): Observable<Boolean> {
        // distinctUntilChanged drops repeated values, so a switch that re-emits the same state
        // doesn't reach subscribers.
        return context.selectActivityEvents { activity ->
            activity.loggedInDelegateRelay.switchMap { delegate ->
                delegate.viewRelay.switchMap {
                    activity.isAppInDarkModeEvents()
                }
            }
        }.distinctUntilChanged()
    }
}
