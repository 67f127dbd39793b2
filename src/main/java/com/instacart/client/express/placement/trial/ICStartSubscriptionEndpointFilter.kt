/*
 * Wraps a start-subscription callback so it runs only for data whose url is exactly
 * "subscriptions" and method exactly "post", compared case-sensitively; other data is logged as an
 * error and dropped.
 */
package com.instacart.client.express.placement.trial

import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.logging.ICLog

internal class ICStartSubscriptionEndpointFilter(
    private val startExpressSubscriptionAction: (ICStartExpressSubscriptionData) -> Unit,
) : (ICStartExpressSubscriptionData) -> Unit {

    override fun invoke(data: ICStartExpressSubscriptionData) {
        when {
            data.url == "subscriptions" && data.method == "post" -> startExpressSubscriptionAction(data)
            else -> ICLog.e("unknown endpoint for $data")
        }
    }
}
