/*
 * Publishes row ids to focus through a PublishRelay, so subscribers get only ids accepted after
 * they subscribe.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

class ICCheckoutFocusManager {
    val focusRelay: Relay<String> = PublishRelay.create()

    fun focus(rowId: String) {
        ICLog.d("Focusing $rowId")
        focusRelay.accept(rowId)
    }
}
