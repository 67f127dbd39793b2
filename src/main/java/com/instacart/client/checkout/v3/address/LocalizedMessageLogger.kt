/*
 * Logs the localized message of an error at debug level. Its argument is cast to Throwable.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Consumer

object LocalizedMessageLogger : Consumer<Any> {
    override fun accept(error: Any): Unit {
        ICLog.d((error as Throwable).localizedMessage)
    }
}
