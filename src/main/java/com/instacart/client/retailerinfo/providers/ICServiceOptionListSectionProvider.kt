/*
 * Turns a service option list module into a one-row section whose ICServiceOptionsState caps how
 * many options are shown. The cap depends on whether the accessibility manager reports itself
 * enabled and on the service options' isGreen flag.
 */
package com.instacart.client.retailerinfo.providers

import android.content.Context
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.modules.retailer.ICServiceOptionListData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.randomUUID
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.retailerinfo.state.ICServiceOptionsState

internal class ICServiceOptionListSectionProvider(
    val appContext: Context
) : ICModuleSectionProvider<ICServiceOptionListData> {
    override fun createType(module: ICComputedModule<ICServiceOptionListData>): ICModuleSection {
        // The manager is fetched from ICAndroidDi by class name and cast, so the lookup has to
        // return an ICAccessibilityManager.
        val accessibilityManager  = ICAndroidDi.getDependency(appContext, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        val shouldDisableLimit = accessibilityManager.isAccessibilityManagerEnabled()

        val data = module.data
        val optionsState = ICServiceOptionsState(
            id = randomUUID(),
            data = data,
            numOptionsShown = if (shouldDisableLimit) {
                // The accessibility check comes first, so with accessibility enabled the list is
                // uncapped even when isGreen is true.
                Int.MAX_VALUE
            } else if (data.serviceOptions.isGreen) {
                // Without accessibility, isGreen options show 3 and all others show 6.
                3
            } else {
                6
            }
        )
        return ICModuleSection.fromSingleRow(optionsState)
    }
}
