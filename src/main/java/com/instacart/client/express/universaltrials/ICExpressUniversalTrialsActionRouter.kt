/*
 * Bundles the place-order handler and the subscription host so subscription actions can reach
 * both.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.express.ICExpressUniversalTrialsHost

class ICExpressUniversalTrialsActionRouter(
    val placeOrderActionHandler: ICExpressPlaceOrderActionHandler,
    val subscriptionHost: ICExpressUniversalTrialsHost
)
