/*
 * Sends the wind-down dismissal request and returns without waiting for it to finish.
 */
package com.instacart.client.api.winddown.modules

import com.instacart.client.api.ICApiServer
import com.instacart.client.logging.ICLog

class ICWindDownRepo(val server: ICApiServer) {

    fun dismissWindDown(path: String) {
        // The request starts only when subscribe is called below.
        server.createRequestCompletable(ICWindDownApi::class) {
            dismissWindDown(path)
        }.subscribe(
            {},
            {
                // Failures are only logged, so callers never see them.
                ICLog.w("Error posting to $path error: $it")
            }
        )
    }
}
