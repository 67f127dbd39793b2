/*
 * Turns a retailer disclaimer module into a list section that holds at most one text row. When the
 * disclaimer is blank, the section is empty.
 */
package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.api.modules.retailer.ICRetailerDisclaimerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.ui.delegates.ICTextContainer

class ICDisclaimerSectionProvider(
    private val applicationContext: Context,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICRetailerDisclaimerData> {

    override fun createType(module: ICComputedModule<ICRetailerDisclaimerData>): ICModuleSection {

        // This shadows the parameter, so from here on module means the data payload, not the
        // computed module.
        val module = module.data

        val disclaimer = mutableListOf<ICTextContainer>()
        // isNotBlank rejects both empty and whitespace-only text, so a disclaimer of "   " adds no
        // row.
        if (module.disclaimer.isNotBlank()) {
            disclaimer.add(
                ICTextContainer(
                    2,
                    null,
                    true,
                    module.disclaimer
                )
            )
        }

        // The list has either zero or one element when it is turned into a section.
        return ICModuleSection.fromList(disclaimer)
    }
}
