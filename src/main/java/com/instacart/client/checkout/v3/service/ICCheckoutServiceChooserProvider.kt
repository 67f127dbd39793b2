/*
 * Wraps a computed service chooser module into a single-row section holding a chooser state. That
 * state carries the module's id and data, plus an async state created from the module according to
 * useAsyncCounterForRefresh. The service chooser model builder recognises this state and turns it
 * into tabs.
 */
package com.instacart.client.checkout.v3.service

import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutServiceChooserProvider : ICModuleSectionProvider<ICCheckoutServiceChooserModuleData> {
    override fun createType(module: ICComputedModule<ICCheckoutServiceChooserModuleData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(
            ICCheckoutServiceChooserState(
                id = module.id,
                asyncState = ICAsyncModuleState.create(module, module.data.useAsyncCounterForRefresh),
                module = module.data
            )
        )
    }
}
