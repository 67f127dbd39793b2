/*
 * Builds the rows for the alcohol details tab: one row per detail, then a single rating row. For
 * the detail rows, the feature flag chooses between two render model types that carry the same
 * label and value. The rating row always uses the delegate's RenderModel, whatever the flag says.
 * The class keeps no state; every evaluation maps the current input afresh.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsTabData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabDetailRowDelegate
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabDetailRowIdsRenderModel
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemDetailAlcoholDetailsTabFormula(
    private val resourceLocator: ICResourceLocator,
    private val flags: ICItemFeatureFlags
) : ICModuleFormula.Stateless<ICItemDetailAlcoholDetailsTabData>() {

    override fun Snapshot<ICComputedModule<ICItemDetailAlcoholDetailsTabData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        return Evaluation(
            buildList {
                data.details.forEach {
                    add(
                        if (flags.isIdsEnabled) {
                            ICItemDetailTabDetailRowIdsRenderModel(
                                label = it.label,
                                value = it.value
                            )
                        } else {
                            ICItemDetailTabDetailRowDelegate.RenderModel(
                                label = it.label,
                                value = it.value
                            )
                        }
                    )
                }
                // The rating row is appended after all details. When details is empty, it is the
                // only row in the list.
                add(
                    ICItemDetailTabDetailRowDelegate.RenderModel(
                        label = resourceLocator.getString(R.string.ic__item_details_product_rating_label),
                        badge = data.rating
                    )
                )
            }
        )
    }
}
