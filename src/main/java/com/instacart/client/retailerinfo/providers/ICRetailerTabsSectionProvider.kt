/*
 * Turns a retailer tabs module into a one-row section holding an ICTabsState. Each tab is paired
 * with its own new ICRetailerInfoState, and the first tab is selected.
 */
package com.instacart.client.retailerinfo.providers

import com.instacart.client.api.modules.retailer.ICRetailerTabsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.randomUUID
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.retailerinfo.ICRetailerInfoState
import com.instacart.client.retailerinfo.state.ICTabsState

internal class ICRetailerTabsSectionProvider : ICModuleSectionProvider<ICRetailerTabsData> {
    override fun createType(module: ICComputedModule<ICRetailerTabsData>): ICModuleSection {
        // randomUUID gives each created tabs state a new id, so two calls for the same module
        // yield states with different ids.
        val tabsState = ICTabsState(
            id = randomUUID(),
            tabs = module.data.tabs.map { tab ->
                tab to ICRetailerInfoState()
            },
            selectedIndex = 0
        )
        return ICModuleSection.fromSingleRow(tabsState)
    }
}
