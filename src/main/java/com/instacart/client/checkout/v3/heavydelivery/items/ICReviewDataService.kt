/*
 * Fetches the checkout review module's data through the module data service and exposes it as a
 * UCT stream.
 */
package com.instacart.client.checkout.v3.heavydelivery.items

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICReviewDataService(
    private val moduleDataService: ICModuleDataService
) {
  /**
   * Requests ICCheckoutReviewModuleData using the module's async data path (or "" when it has
   * none), its cache key and all query params, then converts the response stream to UCT with
   * toUCT.
   */
  fun fetchData(module: ICComputedModule<*>, queryParams: ICQueryParams): Observable<UCT<ICCheckoutReviewModuleData>> {
    return moduleDataService
        .fetchModuleData(ICAsyncDataResponseType.ModuleData(ICCheckoutReviewModuleData::class), module.module.asyncDataPath ?: "", module.cacheKey, queryParams.all)
        .toUCT()
  }
}
