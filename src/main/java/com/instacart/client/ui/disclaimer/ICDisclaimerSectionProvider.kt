/*
 * Turns a computed disclaimer module into a section with exactly one row, and picks the row model
 * type from a flag fixed at construction. Both branches carry the same disclaimer string, so only
 * the model type differs.
 */
package com.instacart.client.ui.disclaimer

import com.instacart.client.api.express.modules.ICDisclaimerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ui.disclaimer.ids.ICDisclaimerRenderModelIds

class ICDisclaimerSectionProvider(
    val isIdsEnabled: Boolean
) : ICModuleSectionProvider<ICDisclaimerData> {
    override fun createType(module: ICComputedModule<ICDisclaimerData>): ICModuleSection {
        // When the flag is true the row is an ICDisclaimerRenderModelIds; otherwise it is the
        // plain ICDisclaimerRenderModel.
        return if (isIdsEnabled) {
            ICModuleSection.fromSingleRow(ICDisclaimerRenderModelIds(module.data.disclaimer))
        } else {
            ICModuleSection.fromSingleRow(ICDisclaimerRenderModel(module.data.disclaimer))
        }
    }
}
