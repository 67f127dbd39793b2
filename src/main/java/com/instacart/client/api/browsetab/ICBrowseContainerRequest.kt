/*
 * Identifies one browse-departments fetch; requestPath turns slug "store" into
 * "store/browse_departments".
 */
package com.instacart.client.api.browsetab

data class ICBrowseContainerRequest(
    val cacheKey: String,
    val retailerSlug: String
) {
    fun requestPath(): String = "$retailerSlug/browse_departments"
}
