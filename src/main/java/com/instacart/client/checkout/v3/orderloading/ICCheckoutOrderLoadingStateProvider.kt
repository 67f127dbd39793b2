package com.instacart.client.checkout.v3.orderloading

import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

internal class ICCheckoutOrderLoadingStateProvider : ICModuleSectionProvider<ICCheckoutOrderPlacedLoadingData> {
    override fun createType(module: ICComputedModule<ICCheckoutOrderPlacedLoadingData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(
            ICCheckoutOrderLoadingState(
                id = module.id,
                asyncState = ICAsyncModuleState.create(
                    module = module,
                    useFetchCounterToPreventRefreshes = module.data.useAsyncCounterForRefresh
                ),
                module = module.data
            )
        )
    }
}
