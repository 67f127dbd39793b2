/*
 * Builds a one-row section from a computed replacement-header module and wires that row's
 * question-mark tap to side effects. The analytics service and the relay are injected once and
 * shared by every section this provider creates.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.viewModal
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICOrderSuccessReplacementHeaderRenderModel

class ICOrderSuccessReplacementHeaderSectionProvider(
    private val relay: ICOrderSuccessRelay,
    private val analytics: ICOrderSuccessAnalyticsService
) : ICModuleSectionProvider<ICOrderSuccessReplacementHeader> {

    override fun createType(module: ICComputedModule<ICOrderSuccessReplacementHeader>): ICModuleSection {
        return ICModuleSection.fromSingleRow(ICOrderSuccessReplacementHeaderRenderModel(
            data = module.data,
            onQuestionMarkClicked = {
                analytics.viewModal(module)

                relay.post(
                    ICOrderSuccessEffect.ShowReplacementEducationModal(module)
                )
            }
        )
        )
    }
}
