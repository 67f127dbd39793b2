/*
 * Turns a checkout delivery promo modal header module into a list section: it fetches the module's
 * data through the data service and maps each emitted result into a header render model row.
 */
package com.instacart.client.finishmycart

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.pelvora.lce.Type

class ICFinishMyCartDeliveryPromoHeaderProvider(
    private val dataService: ICDeliveryPromoModuleDataService
) : ICModuleSectionProvider<ICCheckoutDeliveryPromoModalHeader> {
    override fun createType(module: ICComputedModule<ICCheckoutDeliveryPromoModalHeader>): ICModuleSection {
        val stream = dataService.fetchCheckoutDPModalModuleData(module, ICQueryParams.EMPTY)
            .map { ct ->
                when (val type = ct.asLceType()) {
                    is Type.Content -> {
                        val data: ICCheckoutDeliveryPromoModalHeader = type.value

                        ICDeliveryPromoHeaderRenderModel(data.header, data.subHeader, data.image)
                    }
                    is Type.Error.ThrowableType -> ICDeliveryPromoHeaderRenderModel()
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
        return ICModuleSection.fromObservableRow(stream)
    }
}
