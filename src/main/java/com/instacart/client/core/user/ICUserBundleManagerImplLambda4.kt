/*
 * Implements a second tag-dispatched RxJava mapping function in which each constructor fixes the
 * tag and stores one object that apply casts to its branch's type. Three branches hand work to
 * reducers: a refresh check stamped with the current time, a retailer event and a thumbs-down tap.
 * The fallback branch turns a load state into an Option inside a one-item Observable.
 */
package com.instacart.client.core.user

import android.os.SystemClock
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.modules.retailer.ICPickupLocationsPreviewModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.rate.order.ICOrderRatingReducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * Shared mapping function; the class id picks which captured behaviour [apply] runs.
 */
class `ICUserBundleManagerImpl$$ExternalSyntheticLambda4` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any?,
) : Function<Any?, Any?> {

    constructor(module: ICComputedModule<*>) : this(3, module)

    constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

    constructor(reducers: ICLocationSearchReducers) : this(1, reducers)

    constructor(reducers: ICOrderRatingReducers) : this(2, reducers)

    override fun apply(o: Any?): Any? {
        return when (classId) {
            0 -> {
                val impl = `f$0` as ICUserBundleManagerImpl
                // The input is ignored, and the timestamp comes from elapsedRealtime, which counts
                // from boot rather than wall-clock time, so any comparison must use the same
                // clock.
                impl.reducers.onRefreshCheck(SystemClock.elapsedRealtime())
            }
            1 -> {
                val reducers = `f$0` as ICLocationSearchReducers
                reducers.retailerEvent(o as UCT<*>)
            }
            2 -> {
                val reducers = `f$0` as ICOrderRatingReducers
                reducers.onThumbsDownTap(o as ICComputedModule<*>)
            }
            else -> {
                // Tag 3 and any tag other than 0 to 2 land here.
                val module = `f$0` as ICComputedModule<*>
                // Only unit loading, content and throwable error are handled, and any other state
                // throws IllegalStateException, so a new state variant needs a case here.
                val uct = o as UCT<*>
                // Loading shows the module's placeholder data, content shows the loaded data, errors hide it.
                val option: Option<*> = when (val type = uct.asLceType()) {
                    is Type.Loading.UnitType ->
                        Some(Either.Left((module.data as ICPickupLocationsPreviewModuleData).loadingData))
                    is Type.Content<*> -> Some(Either.Right(type.value as ICPickupLocationsPreviewModuleData))
                    is Type.Error.ThrowableType -> None
                    else -> throw IllegalStateException("this should not happen: $type")
                }
                // The Option is emitted as exactly one item, after which the Observable completes.
                ObservableJust(option)
            }
        }
    }
}
