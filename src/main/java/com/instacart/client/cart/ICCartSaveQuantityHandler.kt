/*
 * Merges rapid quantity changes so that each item gets one save per window. saveItem pushes each
 * change into a relay, and start subscribes to that relay. The stream groups changes by item id
 * and buffers each group in 350 ms windows. Each non-empty window is merged into one change and
 * handed to the save action on the main scheduler. A PublishRelay replays nothing, so changes
 * pushed before start runs are lost.
 */
package com.instacart.client.cart

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.itemdetail.container.ICSaveItemQuantityAction
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

class ICCartSaveQuantityHandler(
    val saveItemQuantityAction: ICSaveItemQuantityAction,
    val schedulers: ICAppSchedulers
) : ICSaveItemQuantityEffectHandler, WithLifecycle {

    /**
     * Publicly exposed, so callers can push events directly as well as through saveItem.
     */
    val eventRelay: PublishRelay<ICSaveItemQuantity> = PublishRelay.create()

    override fun saveItem(quantity: ICSaveItemQuantity) {
        eventRelay.accept(quantity)
    }

    override fun start(): Disposable {
        // Grouping keeps each item's buffer separate, so changes to different items are never
        // merged. Buffer emits on a fixed timer even when nothing arrived, hence the empty-list
        // filter. For example, 1→2, 2→3 and 3→4 in one window become a single save from 1 to 4. A
        // burst that straddles a window boundary still yields two saves.
        return eventRelay
            .groupBy { event ->
                event.itemId
            }
            .flatMap(
                { mapper ->
                    // Collapse a burst of changes for one item into a single save from the first old to the last new quantity
                    return@flatMap mapper.buffer(350, TimeUnit.MILLISECONDS)
                        .filter { events ->
                            events.isNotEmpty()
                        }
                        .map { events ->
                            ICSaveItemQuantity(
                                itemId = events.last().itemId,
                                itemAnalytics = events.last().itemAnalytics,
                                itemPriceAnalytics = events.last().itemPriceAnalytics,
                                quantityChange = ICQuantityChange(
                                    oldQuantity = events.first().quantityChange.oldQuantity,
                                    newQuantity = events.last().quantityChange.newQuantity
                                ),
                                itemInteractions = events.last().itemInteractions,
                                unitConfigurations = events.last().unitConfigurations,
                                productId = events.last().productId,
                                itemTasks = events.last().itemTasks
                            )
                        }
                }
            )
            .observeOn(schedulers.main)
            .subscribe(
                saveItemQuantityAction::onSaveItemQuantity,
                Functions.ON_ERROR_MISSING
            )
    }
}
