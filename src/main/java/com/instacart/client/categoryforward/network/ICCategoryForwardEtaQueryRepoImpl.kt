/*
 * Fetches delivery ETAs for the listed retailers in one Apollo query cached under cacheKey, then
 * turns the response into EtaOutput values through EtaOutputMapper.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.categoryforward.CategoryForwardAvailableRetailerServicesQuery
import io.reactivex.rxjava3.core.Single

class ICCategoryForwardEtaQueryRepoImpl(
    val apolloApi: ICApolloApi
) : ICCategoryForwardEtaQueryRepo {

    /**
     * The cast to List<EtaOutput> checks only that the result is a List, because element types are
     * not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(
        id: String,
        cacheKey: String,
        postalCode: String,
        retailerIds: List<String>
    ): Single<List<ICCategoryForwardEtaQueryRepo.EtaOutput>> {
        return apolloApi.query(
            cacheKey,
            CategoryForwardAvailableRetailerServicesQuery(postalCode = postalCode, retailerIds = retailerIds)
        ).map { EtaOutputMapper.apply(it) as List<ICCategoryForwardEtaQueryRepo.EtaOutput> }
    }
}
