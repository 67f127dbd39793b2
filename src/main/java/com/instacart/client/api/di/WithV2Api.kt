/*
 * Exposes an ICInstacartApiServer instance from whatever implements this interface.
 */
package com.instacart.client.api.di

import com.instacart.client.api.ICInstacartApiServer

interface WithV2Api {
    fun instacartApiServer(): ICInstacartApiServer
}
