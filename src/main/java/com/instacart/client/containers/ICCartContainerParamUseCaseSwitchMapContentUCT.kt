/*
 * Maps one UCT of the logged-in configuration to a stream of UCT-wrapped cart container params.
 * For content, it follows the current cart controller and waits for the first cart load to report
 * true. It then turns each distinct cart-update timestamp into fresh params, sent first as is and
 * again on every refresh. Loading and error values pass through unchanged. Nested switchMaps mean
 * a new controller or a new timestamp drops the stream built for the previous one.
 */
package com.instacart.client.containers

import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICCartContainerParamUseCase.CartContainerContext
import com.instacart.client.items.itemFeatureFlags
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables

import java.util.concurrent.atomic.AtomicBoolean

class ICCartContainerParamUseCaseSwitchMapContentUCT(
    private val useCase: ICCartContainerParamUseCase,
    private val drawerOpenEvents: Observable<Boolean>,
    private val refresh: Observable<Unit>
) : Function<UCT<ICLoggedInAppConfiguration>, ObservableSource<UCT<ICContainerParams<CartContainerContext>>>> {
    override fun apply(uct: UCT<ICLoggedInAppConfiguration>): ObservableSource<UCT<ICContainerParams<CartContainerContext>>> {
        return when(val type = uct.asLceType()) {
            is Type.Content<*> -> {
                // The when branch only proves Type.Content, so the value is cast back to the
                // configuration type.
                val value = type.value as ICLoggedInAppConfiguration
                useCase.cartService.currentCartControllerStream()
                    .switchMap { controller ->
                        val cartUpdates = controller.cartUpdatedMsStream()
                            .mergeWith(controller.controllerDelegate.cartDueToUpdateMsStream())
                            .compose { upstream ->
                                val isFirst = AtomicBoolean(true)
                                // The isFirst flag is created inside compose, so each controller
                                // gets its own flag.
                                Observables.combineLatest(
                                    upstream,
                                    drawerOpenEvents
                                )
                                    // Only pass updates while the drawer is open, except the very first one
                                    .filter {
                                        // Because || short-circuits, isFirst is only cleared by an
                                        // emission that arrives while the drawer is closed, and
                                        // that first closed-drawer update still passes.
                                        it.second || isFirst.getAndSet(false)
                                    }
                                    .map { it.first }
                                    .distinctUntilChanged()
                            }
                        // Nothing is emitted for this controller until the first load reports
                        // true, and each true restarts the update stream.
                        controller.controllerDelegate.cartFirstLoadStream()
                            .filter { it }
                            .switchMap { cartUpdates }
                            .switchMap { updatedMs ->
                                val key = "carts/${value.bundle.activeCartId}"
                                // The timestamp is appended so each cart update yields a distinct
                                // cache key, e.g. bundle key "abc" and updatedMs 1700 give "abc
                                // 1700".
                                val cacheKey = "${value.bundle.cacheKey} ${updatedMs.value}"
                                val paramsMetaData = useCase.globalActionRouterUseCase.createGlobalActionRouter(value)
                                val context = CartContainerContext(
                                    controller = controller,
                                    imageLoadTrackingEnabled = value.isItemImageLoadTrackingEnabled(),
                                    itemFeatureFlags = value.itemFeatureFlags(),
                                    updatedAt = updatedMs,
                                    globalActionRouter = paramsMetaData
                                )

                                val params = ICContainerParams(
                                    context = context,
                                    containerKey = ICContainerKey(
                                        containerPath = key,
                                        cacheKey = cacheKey
                                    ),
                                    parentTrackingParams = value.bundle.trackingParams,
                                    cacheBuster = null
                                )

                                // startWithItem sends the plain params at once, and each later
                                // refresh emits params.forceRefresh() built from the same params.
                                refresh
                                    .map {
                                        params.forceRefresh()
                                    }
                                    .startWithItem(params)
                                    .map {
                                        Type.Content(it)
                                    }
                            }
                    }
            }
            is Type.Loading.UnitType -> {
                Observable.just(type)
            }
            is Type.Error.ThrowableType -> {
                Observable.just(type)
            }
            else -> {
                // Any other type becomes an exception thrown inside switchMap, so it reaches
                // subscribers as an error instead of a value.
                throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
