/*
 * Saves replacement choices for cart items, keeping only the last choice made during a burst.
 * Payloads arrive through the public relay once start has subscribed. They are grouped per legacy
 * item id, and each group is debounced for 400 ms. Each surviving payload is passed to the save
 * action on the Android main thread.
 */
package com.instacart.client.cart

import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.itemdetail.container.ICSaveReplacementAction
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

class ICReplacementUpdateHandler(
    val saveReplacementAction: ICSaveReplacementAction
) : WithLifecycle {

    val eventRelay: PublishRelay<ICReplacementPayload> = PublishRelay.create()

    override fun start(): Disposable {
        // Debounce emits a group's latest payload only after 400 ms pass with no new payload. For
        // example, choices for one item at 0, 100 and 200 ms yield a single save of the 200 ms
        // choice at about 600 ms. Int.MAX_VALUE concurrency lets every item's group be subscribed
        // at once.
        return eventRelay
            .groupBy { event ->
                when (event) {
                    is ICReplacementPayload.UsersChoice.Cart -> event.legacyItemId
                    is ICReplacementPayload.ShoppersChoice.Cart -> event.legacyItemId
                    is ICReplacementPayload.DoNotReplace.Cart -> event.legacyItemId
                    else -> ICLog.e("OrderSuccess payload is not supported. Cart payload is required.")
                }
            }.flatMap(
                { mapper ->
                    mapper.debounce(400, TimeUnit.MILLISECONDS)
                },
                Int.MAX_VALUE
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                saveReplacementAction::onReplacementUpdate,
                Functions.ON_ERROR_MISSING
            )
    }
}
