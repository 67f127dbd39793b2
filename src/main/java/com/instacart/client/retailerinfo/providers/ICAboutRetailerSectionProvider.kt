/*
 * Turns a computed retailer-about module into a one-row section whose only row is an ICAboutState
 * built from the module's data.
 */
package com.instacart.client.retailerinfo.providers

import com.instacart.client.api.modules.retailer.ICRetailerAboutData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.retailerinfo.state.ICAboutState

class ICAboutRetailerSectionProvider : ICModuleSectionProvider<ICRetailerAboutData> {
    override fun createType(module: ICComputedModule<ICRetailerAboutData>): ICModuleSection {
        // The second argument is always false here, so every about section starts from the same
        // flag value whatever the module holds.
        val aboutState = ICAboutState(module.data, false)
        return ICModuleSection.fromSingleRow(aboutState)
    }
}
