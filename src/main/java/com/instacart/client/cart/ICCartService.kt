/*
 * Keeps one cart controller per active cart and replaces it whenever the user bundle reports a
 * different cart id. start subscribes to the user bundle stream. When the id is new or blank, it
 * builds a controller through the factory, seeds it with the bundle's active cart, and wires its
 * delegate streams onto the main-thread scheduler. It then publishes the controller to the memory
 * cache and shuts down the old one. The read and stream methods go through the cache's current
 * controller, so they follow each swap.
 */
package com.instacart.client.cart

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.cart.ICCartProperties
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.event.ICCartEvent
import com.instacart.client.core.logIfNotMainThread
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

class ICCartService(
    apiServer: ICInstacartApiServer,
    val component: ICCartServiceDI.Component,
    val cartMemoryCache: ICCartMemoryCache,
    val userBundleManager: ICUserBundleManager
) : WithLifecycle {

    /**
     * Each call returns a new controller with its dependencies injected from component, so a
     * swapped-out controller is never reused.
     */
    val cartControllerFactory: () -> ICCartController = {
        ICCartController().apply {
            component.inject(this)
        }
    }

    fun currentCart(): ICCart = cartMemoryCache.currentCartController.cart

    fun currentCartId(): String = currentCart().properties.id

    fun currentCartControllerStream(): Observable<ICCartController> =
        cartMemoryCache.currentCartControllerStream()

    fun forceRefresh() {
        cartMemoryCache.currentCartController.controllerDelegate.forceRefresh()
    }

    /**
     * switchMap drops the previous controller's events as soon as the cache emits a new
     * controller.
     */
    fun cartEventStream(): Observable<ICCartEvent> {
        return cartMemoryCache.currentCartControllerStream()
            .switchMap {
                it.cartEventStream()
            }
    }

    /**
     * Pairs each update time with the id of the cart that produced it. distinctUntilChanged passes
     * ("c1", 100) only once if it is emitted twice in a row.
     */
    fun cartUpdatedStream(): Observable<Pair<String, Milliseconds>> {
        return currentCartControllerStream()
            .switchMap { controller ->
                controller.cartUpdatedMsStream().map { controller.cart.properties.id to it }
            }
            .distinctUntilChanged()
            .doOnNext {
                ICLog.d("cartDueForUpdateEventStream refresh update " + it)
            }
    }

    override fun start(): Disposable {
        return CompositeDisposable().apply {
            // Keying distinctUntilChanged on cartId means bundles that differ only in other fields
            // never reach the id check below.
            this += userBundleManager.userBundleStream().map { ICBundleCartData(it) }
                .distinctUntilChanged { it.cartId }
                .subscribeBy(onError = ICLog::e) { data ->
                    val currentCartId = cartMemoryCache.currentCartController.cart.properties.id
                    // start a new cart controller if the cart id changed or if no cart id was set
                    if (currentCartId.isBlank() || currentCartId != data.cartId) {
                        logIfNotMainThread()
                        // The old controller is captured before the cache is updated and is shut
                        // down only after the new one is published, so the cache is not left
                        // holding a controller that has already been shut down.
                        val previousReceiptManager = cartMemoryCache.currentCartController
                        val cartController = cartControllerFactory().apply {
                            started = true
                            cart = ICCart.fromProperties(properties = ICCartProperties.from(data.activeCart))
                            disposables += controllerDelegate.start(data)
                            disposables += syncEventStream
                                .observeOn(mainThreadScheduler)
                                .subscribe(syncEventConsumer(), Functions.ON_ERROR_MISSING)
                            disposables += controllerDelegate.cartUpdateStream()
                                .observeOn(mainThreadScheduler)
                                .subscribe(cartUpdateConsumer(), Functions.ON_ERROR_MISSING)
                        }
                        cartMemoryCache.setCurrentCartController(cartController)
                        previousReceiptManager.shutdown()
                    }
                }
            // MainThreadDisposable runs onDispose on the main thread, even when dispose is called
            // from another thread.
            this += object : MainThreadDisposable() {
                override fun onDispose() {
                    val cartController = cartMemoryCache.currentCartController
                    // The EMPTY placeholder is left as it is; only a real controller is shut down
                    // and removed from the cache.
                    if (cartController != ICCartController.EMPTY) {
                        cartController.shutdown()
                        cartMemoryCache.setCurrentCartController(null)
                    }
                }
            }
        }
    }

    /**
     * Applies to whichever controller is current at call time, so an edit made just after a swap
     * goes to the new cart.
     */
    fun updateSpecialInstructions(legacyItemId: ICLegacyItemId, specialInstructions: String) {
        cartMemoryCache.currentCartController.updateSpecialInstructions(legacyItemId, specialInstructions)
    }

}
