/*
 * Turns computed footer module data into a list section. Data with no background yields an empty
 * section. Otherwise the section has a 16dp margin row followed by one footer row. A secondary
 * action, if present, becomes an actionable that routes its action through a router built for this
 * module.
 */
package com.instacart.client.modules.footer

import com.instacart.client.api.modules.footer.ICBrowseFooterData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.views.ICActionable
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICBrowseFooterSectionProvider(
    private val actionRouter: ICModuleActionRouterFactory,
    private val rowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICBrowseFooterData> {

    override fun createType(module: ICComputedModule<ICBrowseFooterData>): ICModuleSection {
        return module.data.run {
            // Copying the property into a local lets the compiler smart-cast it to non-null for
            // the row constructor below.
            val background = background
            // A missing background drops the whole footer, even when the title and subtitle are
            // set.
            if (background == null) ICModuleSection.EMPTY
            else ICModuleSection.fromList(
                listOf(
                    rowFactory.createMarginOfDp(16f),
                    ICBrowseFooterRow(
                        title = title,
                        subtitle = subtitle,
                        background = background,
                        action = secondaryAction?.let {
                            // Inside this lambda, `it` still refers to the secondary action
                            // captured by the let above.
                            ICActionable(it.label) {
                                // A router is created for the module on each click, not when the
                                // section is built.
                                actionRouter.createRouter(module).route(it.action)
                            }
                        }
                    )
                )
            )
        }
    }
}
