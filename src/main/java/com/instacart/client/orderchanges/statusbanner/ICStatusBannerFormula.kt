/*
 * Builds the row list for an order-changes status banner module without keeping state, so each
 * evaluation depends only on its input. It adds one legacy adapter render model made from the
 * banner text and image. It then hands the module and the mutable list to
 * ICListUtils.addSpaceIfNecessary before returning the list.
 */
package com.instacart.client.orderchanges.statusbanner

import com.instacart.client.api.order.changes.ICOrderChangesStatusBanner
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.legacy.statusbanner.ICStatusBannerLegacyAdapterDelegate
import com.instacart.client.orderchanges.utils.ICListUtils
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICStatusBannerFormula : StatelessFormula<ICModuleInput<ICOrderChangesStatusBanner>, List<Any>>() {
    override fun Snapshot<ICModuleInput<ICOrderChangesStatusBanner>, Unit>.evaluate(): Evaluation<List<Any>> {
        val module = input.module

        val renderModels = arrayListOf<Any>()
        renderModels.add(
            ICStatusBannerLegacyAdapterDelegate.RenderModel(
                module.data.bannerText,
                module.data.bannerImage
            )
        )

        // This runs after the banner is added, so anything it appends comes after the banner row.
        ICListUtils.addSpaceIfNecessary(input.module, renderModels)
        return Evaluation(
            renderModels
        )
    }
}
