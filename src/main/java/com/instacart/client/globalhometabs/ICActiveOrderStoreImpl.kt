/*
 * Keeps counts of active and editable orders, fetched through Apollo. Subscribing to start()
 * primes the refresh relay with one item, so a query runs at once and again on each later
 * invalidation. switchMap drops an in-flight query when a newer refresh arrives. Each load state
 * is mapped and pushed into a BehaviorRelay, which replays the latest state to new events()
 * subscribers and backs lastValue. Nothing loads until start() is subscribed.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.globalhometabs.type.OrdersOrderAction
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

class ICActiveOrderStoreImpl(
    private val apolloApi: ICApolloApi
) : ICActiveOrderStore {
    /**
     * This starts true so the first invalidateCacheIfNeeded call is ignored, because start()
     * already queries once on subscribe. Every later call triggers a refresh.
     */
    private var skipInvalidation: Boolean = true
    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()
    private val eventRelay: BehaviorRelay<UCE<ICActiveOrderStore.ActiveOrders, ICRetryableException>> = BehaviorRelay.create()

    override fun events(): Observable<UCE<ICActiveOrderStore.ActiveOrders, ICRetryableException>> {
        return eventRelay
    }

    override val lastValue: ICActiveOrderStore.ActiveOrders?
        get() {
            return eventRelay.value?.contentOrNull()
        }

    override fun invalidateCacheIfNeeded() {
        if (!skipInvalidation) {
            refreshRelay.accept(Unit)
        } else {
            skipInvalidation = false
        }
    }

    override fun start(): Disposable {
        return refreshRelay
            .startWithItem(Unit)
            .switchMap {
                ICLceUtils.createWithRetry {
                    apolloApi.query(randomUUID(), ActiveOrderQuery())
                }
            }
            .subscribe {
                val event = it.map { data ->
                    val nodes = data.orderDeliveriesConnection.nodes
                    // Orders delivered more than an hour ago or already open for rating are no longer active
                    val activeNodes = nodes
                        .filter { node ->
                            val deliveredAt = node.deliveredAt
                            // Example: an order delivered 30 minutes ago gives 1800 < 3600 seconds
                            // and stays active. One delivered 61 minutes ago gives 3660 and is
                            // dropped. An order with no delivery time always passes.
                            deliveredAt == null ||
                                Duration.between(deliveredAt, Instant.now()).seconds < TimeUnit.HOURS.toSeconds(1)
                        }
                        .filter { node -> !node.actions.permittedActions.contains(OrdersOrderAction.VIEWRATING) }
                    // This counts over all nodes, not just active ones, so an order outside the
                    // one-hour window can still count as editable.
                    val editableOrderCount = nodes.count { node ->
                        node.actions.permittedActions.contains(OrdersOrderAction.ADDITEMS)
                    }
                    ICActiveOrderStore.ActiveOrders(
                        count = activeNodes.size,
                        editableOrderCount = editableOrderCount
                    )
                }
                eventRelay.accept(event)
            }
    }
}
