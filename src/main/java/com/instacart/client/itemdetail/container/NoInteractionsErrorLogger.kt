/*
 * Logs a non-empty message as an ItemDetailNoInteractionsException; an empty string means no error
 * and logs nothing.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Consumer

object NoInteractionsErrorLogger : Consumer<String> {
    override fun accept(error: String) {
        if (error.isNotEmpty()) {
            ICLog.e(ICAddToCartItemDetailFormula.ItemDetailNoInteractionsException(error))
        }
    }
}
