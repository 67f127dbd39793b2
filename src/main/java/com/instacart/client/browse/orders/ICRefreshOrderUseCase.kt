/*
 * Turns Firebase change feeds and in-app requests into one "refresh now" signal per order, and
 * passes fetched order updates on to the screens watching that order. observeRefreshOrder emits
 * Unit when any configured order-change or chat stream fires, when refreshOrder is called with the
 * matching id, or when refreshAllOrders is called. Code that fetches an order calls
 * onOrderUpdated, and observeOrderUpdated delivers that order to observers with the same id. The
 * relays are PublishRelays, so a subscriber sees only events sent after it subscribes.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.network.ICLogThrowableAction
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICRefreshOrderUseCase(
    private val userBundleManager: ICUserBundleManager,
    private val chatFirebaseUseCase: ICChatFirebaseUseCase,
    private val orderChangesFirebaseUseCase: ICOrderChangesFirebaseUseCase,
    private val mainThreadExecutor: ICMainThreadExecutor
) {
    private val refreshOrderRelay = PublishRelay.create<String>()
    /**
     * Internal, so code in the same module can push a refresh-all event straight into the relay.
     */
    internal val refreshAllOrdersRelay = PublishRelay.create<Unit>()
    private val orderUpdatedRelay = PublishRelay.create<ICOrder>()

    fun observeRefreshOrder(configuration: Configuration): Observable<Unit> {
        // switchMap drops the old Firebase subscriptions and opens new ones whenever the logged-in
        // configuration emits again. Each URL gets its own stream, and errors are logged and then
        // swallowed, so a failing feed ends alone without ending the merged signal. With both URL
        // lists empty, the merge emits nothing, but the relay triggers still reach subscribers
        // because they are merged outside the switchMap.
        return userBundleManager.loggedInAppConfigurationStream()
            .map { it.bundle.firebaseConfiguration }
            .switchMap { firebaseConfig ->
                Observable.merge(
                    configuration.orderChangesUrls
                        .map { url ->
                            orderChangesFirebaseUseCase.getUpdateStream(
                                ICFirebaseDatabaseConfig(firebaseConfig, url)
                            )
                                .map {}
                                .doOnError(ICLogThrowableAction())
                                .onErrorResumeNext { _: Throwable ->
                                    // ignore firebase errors
                                    Observable.empty()
                                }
                        }
                        .plus(
                            configuration.chatUpdateUrls
                                .map { url ->
                                    chatFirebaseUseCase.getUpdateStream(
                                        ICFirebaseDatabaseConfig(firebaseConfig, url)
                                    )
                                        .map { }
                                        .doOnError(ICLogThrowableAction())
                                        .onErrorResumeNext { _: Throwable ->
                                            // ignore firebase errors
                                            Observable.empty()
                                        }
                                }
                        )
                )
            }
            .mergeWith(
                refreshOrderRelay
                    .filter { orderId -> orderId == configuration.orderId }
                    .map {}
            )
            .mergeWith(refreshAllOrdersRelay)
    }

    fun observeOrderUpdated(orderId: String): Observable<ICOrder> {
        return orderUpdatedRelay
            .filter { order -> order.id == orderId }
    }

    fun refreshAllOrders() {
        refreshAllOrdersRelay.accept(Unit)
    }

    fun refreshOrder(orderId: String) {
        refreshOrderRelay.accept(orderId)
    }

    fun onOrderUpdated(order: ICOrder) {
        // Publish the update through the main thread executor
        mainThreadExecutor.executeOnMainThread {
            // Observers of observeOrderUpdated therefore get each order on the main thread,
            // whatever thread called onOrderUpdated.
            orderUpdatedRelay.accept(order)
        }
    }

    /**
     * orderId picks which refreshOrder calls apply, and each URL in the two lists opens one
     * Firebase subscription.
     */
    data class Configuration(
        val orderId: String,
        val orderChangesUrls: List<String>,
        val chatUpdateUrls: List<String>,
    )
}
