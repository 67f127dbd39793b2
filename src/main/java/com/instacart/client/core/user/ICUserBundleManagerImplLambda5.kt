/*
 * Implements a third tag-dispatched RxJava mapping function in which constructors choose the tag
 * and the captured object, and apply casts both to its branch's types. The tag 0 branch turns a
 * bundle fetch request into an ICBundleEvent that carries the response meta and a loading, error
 * or content state. Its retryable errors hold actions built from the manager. The other branches
 * hand the input to a banner provider helper, to location search or order rating reducers, or to a
 * captured Kotlin function.
 */
package com.instacart.client.core.user

import arrow.core.Option
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.containers.banners.ICImageBannerSectionProviderImpl
import com.instacart.client.core.user.network.ICFetchV3UserBundleRequest
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.location.search.ICLocationSearchIntent
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.rate.order.ICOrderRatingReducers
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Shared mapping function; the class id picks which captured behaviour [apply] runs.
 */
class `ICUserBundleManagerImpl$$ExternalSyntheticLambda5` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any?,
) : Function<Any?, Any?> {

    constructor(impl: ICImageBannerSectionProviderImpl) : this(1, impl)

    constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

    constructor(reducers: ICLocationSearchReducers) : this(2, reducers)

    constructor(reducers: ICOrderRatingReducers) : this(3, reducers)

    /**
     * Tag 4 has no case of its own, and apply reaches it through the fallback, which invokes the
     * captured function with the input cast to Option.
     */
    constructor(function: Function1<*, *>) : this(4, function)

    override fun apply(o: Any?): Any? {
        // The suppression covers the unchecked cast of the captured function in the fallback
        // branch.
        @Suppress("UNCHECKED_CAST")
        return when (classId) {
            0 -> {
                val impl = `f$0` as ICUserBundleManagerImpl
                val request = o as ICFetchV3UserBundleRequest
                // Meta is read before any completion check, so a request that has no response yet
                // gives null meta.
                val meta = request.response?.meta
                // An incomplete request means loading, whether or not a response is present; only
                // completed requests reach the error and content checks.
                val uct = if (!request.isCompleted) {
                    Type.Loading.UnitType
                } else {
                    val response = request.response
                    if (response == null) {
                        // A completed request with no response becomes a retryable error whose
                        // cause is a new RuntimeException and whose action is built from the
                        // manager.
                        Type.Error.ThrowableType(
                            ICRetryableException(
                                RuntimeException("No response from fetch bundle request"),
                                `ICUserBundleManagerImpl$processFetchRequest$1`(impl)
                            )
                        )
                    } else if (!response.isSuccess) {
                        // Here the cause is the response's own error, paired with a different
                        // manager-built action.
                        Type.Error.ThrowableType(
                            ICRetryableException(response.error, `ICUserBundleManagerImpl$processFetchRequest$2`(impl))
                        )
                    } else {
                        // Only a completed, successful response produces content, which holds the
                        // bundle as it is.
                        Type.Content(response.bundle)
                    }
                }
                ICBundleEvent(meta, uct)
            }
            // Delegates to a static helper on the provider, passing the provider and the request
            // data.
            1 -> ICImageBannerSectionProviderImpl.`$r8$lambda$SLuJcnsMPPMobD_ynp1j_lI2FSs`(
                `f$0` as ICImageBannerSectionProviderImpl,
                o as ICSendRequestData
            )
            2 -> {
                val reducers = `f$0` as ICLocationSearchReducers
                reducers.textEntered(o as ICLocationSearchIntent.TextEntered)
            }
            3 -> {
                val reducers = `f$0` as ICOrderRatingReducers
                // The input must be a String, and any other type throws ClassCastException.
                reducers.onBack(o as String)
            }
            else -> (`f$0` as Function1<Option<*>, ObservableSource<*>>).invoke(o as Option<*>)
        }
    }
}
