/*
 * Holds the API server that the EBT initiation request is built on.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.ICApiServer

class ICInitEbtUseCase(
    val server: ICApiServer
)
