package com.instacart.client.receipt.orderdelivery.deliveryitems

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.account.ICOrderV2Repo

/**
 * Bundles the server response stream and the order repo so one constructor argument feeds both
 * sources of order updates.
 */
class ICFetchOrderEventStream(
    val server: ICApiServer,
    val orderRepo: ICOrderV2Repo
)
