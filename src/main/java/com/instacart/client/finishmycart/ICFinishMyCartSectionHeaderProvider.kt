/*
 * Turns a modal-header module into a one-row section. The module's header and subheader are
 * reduced to plain text and become the section's title and subtitle, styled as a medium title with
 * classic spacing.
 */
package com.instacart.client.finishmycart

import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.toPlainText
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section

class ICFinishMyCartSectionHeaderProvider : ICModuleSectionProvider<ICModalHeader> {
    override fun createType(module: ICComputedModule<ICModalHeader>): ICModuleSection {
        val data = module.data
        val title = data.header.toPlainText()
        val subtitle = data.subHeader.toPlainText()
        // The pair of both plain strings is the first argument, the title is repeated as the
        // third, and the subtitle is passed by name.
        return ICModuleSection.fromSingleRow(Section(
            Pair(title, subtitle),
            R.style.ds_title_medium,
            title,
            Section.Spacing.CLASSIC,
            subtitle = subtitle
        ))
    }
}
