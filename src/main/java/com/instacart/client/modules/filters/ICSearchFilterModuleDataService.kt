/*
 * Holds a module data service and defines Request, which bundles a URL, cache key and query
 * parameters.
 */
package com.instacart.client.modules.filters

import com.instacart.client.api.ICQueryParams
import com.instacart.client.modules.network.ICModuleDataService

class ICSearchFilterModuleDataService(
    val moduleDataService: ICModuleDataService
) {
    data class Request(
        val url: String,
        val cacheKey: String,
        val queryParams: ICQueryParams
    )
}
