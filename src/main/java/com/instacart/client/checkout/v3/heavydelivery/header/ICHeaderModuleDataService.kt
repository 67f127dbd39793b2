/*
 * Adapts the generic module data service for the header. It asks for the module's async data path
 * and cache key, decoded as ICHeavyDeliveryReviewHeader. The response stream becomes UCT events
 * for the formula and its combiner.
 */
package com.instacart.client.checkout.v3.heavydelivery.header

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICHeaderModuleDataService(val moduleDataService: ICModuleDataService) {
    fun fetchData(module: ICComputedModule<*>, queryParams: ICQueryParams): Observable<UCT<ICHeavyDeliveryReviewHeader>> {
        return moduleDataService.fetchModuleData(
            ICAsyncDataResponseType.ModuleData(ICHeavyDeliveryReviewHeader::class),
            module.module.asyncDataPath.orEmpty(),
            module.cacheKey,
            queryParams.all
        ).toUCT()
    }
}
