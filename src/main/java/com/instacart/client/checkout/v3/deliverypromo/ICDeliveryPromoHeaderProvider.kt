/*
 * Turns a delivery promo modal header module into a module section whose rows come from an
 * observable. The module and empty query params go to the delivery promo data service, and the
 * section follows whatever that stream emits.
 */
package com.instacart.client.checkout.v3.deliverypromo

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.finishmycart.ICDeliveryPromoModuleDataService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICDeliveryPromoHeaderProvider(
    val dataService: ICDeliveryPromoModuleDataService,
) : ICModuleSectionProvider<ICCheckoutDeliveryPromoModalHeader> {

    override fun createType(module: ICComputedModule<ICCheckoutDeliveryPromoModalHeader>): ICModuleSection =
        ICModuleSection.fromObservableRow(
            dataService.fetchCheckoutDPModalModuleData(module, ICQueryParams.EMPTY)
                .map { it }
        )
}
