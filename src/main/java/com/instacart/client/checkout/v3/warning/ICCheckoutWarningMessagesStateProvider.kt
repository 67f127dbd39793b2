/*
 * Wraps a module's disclaimers into a single-row section of warning-message state, which the model
 * builder later expands into message and divider rows.
 */
package com.instacart.client.checkout.v3.warning

import com.instacart.client.api.checkout.v3.modules.ICCheckoutWarningMessagesModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.randomUUID
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutWarningMessagesStateProvider : ICModuleSectionProvider<ICCheckoutWarningMessagesModuleData> {
    override fun createType(module: ICComputedModule<ICCheckoutWarningMessagesModuleData>): ICModuleSection {
        // A new random id is drawn on every call, so the same module data gets a different id each
        // time.
        return ICModuleSection.fromSingleRow(ICCheckoutWarningMessageState(id = randomUUID(), warnings = module.data.disclaimers))
    }
}
