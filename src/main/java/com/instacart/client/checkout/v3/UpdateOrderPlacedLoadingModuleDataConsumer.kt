/*
 * Writes a debug line about updating order-placed loading module data each time it accepts a
 * Disposable, such as on subscription.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

data object UpdateOrderPlacedLoadingModuleDataConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        ICLog.d("Updating ORDER_PLACED_LOADING module data.")
    }
}
