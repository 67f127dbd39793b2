/*
 * Turns browse header module data into a section that holds one ICBrowseHeaderImageRenderModel, or
 * an empty section when the data has no background.
 */
package com.instacart.client.modules.headers

import android.graphics.Color
import com.instacart.client.api.modules.headers.ICBrowseHeaderData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICBrowseHeaderSectionProvider : ICModuleSectionProvider<ICBrowseHeaderData> {
    override fun createType(module: ICComputedModule<ICBrowseHeaderData>): ICModuleSection {
        val data = module.data
        // A header without a background yields no row at all, even when a title or image is set.
        val background = data.background ?: return ICModuleSection.EMPTY
        // A missing title or description becomes an empty string, and a null data.color is parsed
        // with black as the fallback.
        return ICModuleSection.fromList(listOf(
            ICBrowseHeaderImageRenderModel(
                title = data.title.orEmpty(),
                description = data.description.orEmpty(),
                textColor = ICColorUtils.parse(data.color, Color.BLACK),
                background = background,
                image = data.image
            )
        ))
    }

}
