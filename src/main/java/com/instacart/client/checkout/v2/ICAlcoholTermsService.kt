package com.instacart.client.checkout.v2

import com.instacart.client.api.ICInstacartApiServer

/**
 * Only holds the API server.
 */
internal class ICAlcoholTermsService(
    private val v2Server: ICInstacartApiServer
)
