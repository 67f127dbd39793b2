/*
 * Holds the render state of the checkout totals module: the server module data plus client-side
 * values for express placement checking, a loyalty card error message, loyalty card loading and an
 * optional quality guarantee render model.
 */
package com.instacart.client.checkout.v3.totals

import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICHasAsyncModuleData
import com.instacart.client.checkout.v3.ICHasOrderDependencies
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel

data class ICCheckoutTotalsState(
    override val id: String,
    override val asyncState: ICAsyncModuleState,
    val module: ICCheckoutTotalsModuleData,
    val isExpressPlacementChecked: Boolean,
    val addLoyaltyCardError: String?,
    val isLoyaltyCardLoading: Boolean,
    val qualityGuaranteeOutput: ICQualityGuaranteeRenderModel?,
) : ICIdentifiable, ICHasAsyncModuleData, ICHasOrderDependencies {
    /**
     * Order dependencies are read through from the module data on each access, so they always
     * match the module this state holds.
     */
    override val orderDependencies: List<String>
        get() = module.orderDependencies
}
