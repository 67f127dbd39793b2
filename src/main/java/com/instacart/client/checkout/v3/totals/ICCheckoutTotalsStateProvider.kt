/*
 * Turns a computed totals module into a section with one row, an ICCheckoutTotalsState, whose id
 * and module data come from the computed module. Its async state is also built from that module,
 * and every client-side value starts at a neutral default.
 */
package com.instacart.client.checkout.v3.totals

import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

internal class ICCheckoutTotalsStateProvider : ICModuleSectionProvider<ICCheckoutTotalsModuleData> {
    override fun createType(module: ICComputedModule<ICCheckoutTotalsModuleData>): ICModuleSection {
        // Express placement starts unchecked, with no loyalty error, no loyalty loading and no
        // quality guarantee output; the module's useAsyncCounterForRefresh flag decides whether
        // the async state uses a fetch counter to prevent refreshes.
        return ICModuleSection.fromSingleRow(
            ICCheckoutTotalsState(
                id = module.id,
                asyncState = ICAsyncModuleState.create(
                    module = module,
                    useFetchCounterToPreventRefreshes = module.data.useAsyncCounterForRefresh
                ),
                module = module.data,
                isExpressPlacementChecked = false,
                addLoyaltyCardError = null,
                isLoyaltyCardLoading = false,
                qualityGuaranteeOutput = null
            )
        )
    }
}
