/*
 * Fetches the async data for the checkout delivery promo modal header and turns each response into
 * a content/error stream. It asks the shared module data service for data of that header type, at
 * the module's async path and with all query parameters.
 */
package com.instacart.client.finishmycart

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.lce.asRxLce
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Observable

class ICDeliveryPromoModuleDataService(
  private val moduleDataService: ICModuleDataService,
) {
  fun fetchCheckoutDPModalModuleData(
    module: ICComputedModule<ICCheckoutDeliveryPromoModalHeader>,
    params: ICQueryParams,
  ): Observable<CT<ICCheckoutDeliveryPromoModalHeader>> {
    // A null asyncDataPath falls back to an empty string, so the request is still made with an
    // empty path.
    return moduleDataService.fetchModuleData(
      module,
      ICAsyncDataResponseType.ModuleData(ICCheckoutDeliveryPromoModalHeader::class),
      module.module.asyncDataPath.orEmpty(),
      params.all
    ).switchMap {
      // With switchMap, when a newer response arrives, the stream of the previous response is
      // dropped and only the latest result reaches subscribers.
      it.asRxLce()
    }
  }
}
