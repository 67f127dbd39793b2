/*
 * Turns a computed skip link module into a one-row section. The row's click callback passes the
 * module and its data's action to the express action handler.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICSkipLinkData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICSkipLinkSectionProvider(
    private val actionHandler: ICExpressActionHandler,
    private val analyticsService: ICContainerAnalyticsService
) : ICModuleSectionProvider<ICSkipLinkData> {
  override fun createType(module: ICComputedModule<ICSkipLinkData>): ICModuleSection {
    return ICModuleSection.fromSingleRow(
        ICSkipLinkRenderModel(module.data) {
          actionHandler.handle(
            module,
            module.data.action
          )
        })
  }
}
