package com.instacart.client.promocode

import com.instacart.client.api.ICApiServer

/**
 * Holds the API server shared by the fetch and redeem requests.
 */
class ICPromoCodeRepo(
    val apiServer: ICApiServer
)
