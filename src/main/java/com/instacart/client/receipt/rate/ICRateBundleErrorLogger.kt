/*
 * Logs a warning for each event that holds an error and ignores the rest; every value must be a
 * UCT, or the cast throws.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.logging.ICLog
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

object ICRateBundleErrorLogger: Consumer<Any> {
    override fun accept(t: Any) {
        t as UCT<*>
        t.errorOrNull()?.let { error ->
            ICLog.w(error, "Bundle event stream returning error $error")
        }
    }
}
