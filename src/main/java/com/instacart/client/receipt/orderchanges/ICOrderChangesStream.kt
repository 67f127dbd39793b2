/*
 * Holds the API server that bundle requests create their fetches through.
 */
package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.ICApiServer

class ICOrderChangesStream(
    val server: ICApiServer
)
