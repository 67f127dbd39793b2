/*
 * Singleton (String) -> Unit callback that writes each message to ICLog at debug level.
 */
package com.instacart.client

import com.instacart.client.logging.ICLog

internal object ICApplicationDebugLogger : (String) -> Unit {
    override fun invoke(message: String) {
        ICLog.d(message)
    }
}
