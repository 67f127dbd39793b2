/*
 * Maps a delivery-info module to its formula input by copying the id, title and content. It needs
 * no selections or callbacks and builds no step header, so one shared object serves every call.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffDeliveryInfoData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffDeliveryInfoModuleFormula

object DeliveryInfoInputMapper : (ICModuleInput<ICDeliveryHandoffDeliveryInfoData>) -> ICDeliveryHandoffDeliveryInfoModuleFormula.Input {

    override fun invoke(input: ICModuleInput<ICDeliveryHandoffDeliveryInfoData>): ICDeliveryHandoffDeliveryInfoModuleFormula.Input {
        val module = input.module
        return ICDeliveryHandoffDeliveryInfoModuleFormula.Input(
            id = module.id,
            title = module.data.title,
            content = module.data.content
        )
    }
}
