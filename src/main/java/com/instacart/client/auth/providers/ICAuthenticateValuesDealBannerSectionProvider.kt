/*
 * Builds a deal banner section by copying the background color and text from the module data into
 * a single render model. It creates no router or callbacks, so nothing here handles taps on the
 * banner.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.auth.ICAuthenticateValuesDealBannerData
import com.instacart.client.auth.core.delegate.ICValuesDealBannerDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAuthenticateValuesDealBannerSectionProvider : ICModuleSectionProvider<ICAuthenticateValuesDealBannerData> {

    override fun createType(module: ICComputedModule<ICAuthenticateValuesDealBannerData>): ICModuleSection {
        val data = module.data
        // A one-element list is passed to fromList, whereas the separator and carousel providers
        // use fromSingleRow.
        val items = listOf(
            ICValuesDealBannerDelegate.RenderModel(
               backgroundColor = data.backgroundColor,
               text = data.text
            )
        )

        return ICModuleSection.fromList(items)
    }
}
