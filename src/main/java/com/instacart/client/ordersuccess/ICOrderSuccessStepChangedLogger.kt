/*
 * Debug-logs the current step of each container and returns an empty source, so it only has a side
 * effect and emits nothing. Items that are not computed containers fail the cast.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessStepChangedLogger : Function<Any, ObservableSource<Any>> {
    override fun apply(t: Any): ObservableSource<Any> {
        val container = t as ICComputedContainer<*>
        ICLog.d("Step changed to ${container.currentStep} for order success")
        return Observable.empty()
    }
}
