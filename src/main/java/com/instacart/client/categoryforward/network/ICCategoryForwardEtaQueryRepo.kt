package com.instacart.client.categoryforward.network

import io.reactivex.rxjava3.core.Single

interface ICCategoryForwardEtaQueryRepo {
    /**
     * Loads the delivery ETAs of the given retailers; retailers without a parsable ETA are left
     * out. id names the module asking.
     */
    fun request(
        id: String,
        cacheKey: String,
        postalCode: String,
        retailerIds: List<String>
    ): Single<List<EtaOutput>>

    /**
     * etaSeconds is whole seconds, truncated from a parsed float.
     */
    data class EtaOutput(
        val retailerId: String,
        val etaString: String?,
        val etaSeconds: Long
    )
}
