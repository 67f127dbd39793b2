/*
 * Exposes an ICApiServer instance from whatever implements this interface.
 */
package com.instacart.client.api.di

import com.instacart.client.api.ICApiServer

interface WithApi {
    fun apiServer(): ICApiServer
}
