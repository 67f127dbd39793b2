/*
 * Builds a one-row separator section, choosing the worded separator when the data carries text and
 * the plain separator otherwise.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.auth.ICAuthenticateSeparator
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.auth.core.delegate.ICAuthenticateSeparatorDelegate
import com.instacart.client.auth.core.delegate.ICAuthenticateWordedSeparatorDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAuthenticateSeparatorSectionProvider : ICModuleSectionProvider<ICAuthenticateSeparator> {

    override fun createType(module: ICComputedModule<ICAuthenticateSeparator>): ICModuleSection {
        val data = module.data
        // The check uses equality with ICFormattedText.EMPTY: text equal to it gives the plain
        // separator, and any other text gives the worded one. Both variants receive the whole
        // separator data.
        val renderModel = if (data.text != ICFormattedText.EMPTY) {
            ICAuthenticateWordedSeparatorDelegate.RenderModel(separator = data)
        } else {
            ICAuthenticateSeparatorDelegate.RenderModel(separator = data)
        }

        return ICModuleSection.fromSingleRow(renderModel)
    }
}
