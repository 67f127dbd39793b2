/*
 * Builds a one-row section whose row model is the module's ICFormattedTextHeaderData itself, the
 * type that ICReplacementHeaderDelegate claims for rendering.
 */
package com.instacart.client.rate.order.replacements

import com.instacart.client.api.modules.text.ICFormattedTextHeaderData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICReplacementHeaderStepSectionProvider : ICModuleSectionProvider<ICFormattedTextHeaderData> {
    override fun createType(module: ICComputedModule<ICFormattedTextHeaderData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(module.data)
    }
}
