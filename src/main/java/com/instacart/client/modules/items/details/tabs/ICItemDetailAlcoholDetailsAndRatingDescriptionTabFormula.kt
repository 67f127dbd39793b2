/*
 * Turns an alcohol item's tab data into a flat list of row render models. Each detail becomes a
 * label/value row, followed by a rating row and then a rating-description row. The list order is
 * the order the rows are added. The class keeps no state, so each evaluation rebuilds the list
 * from the input and the injected flag and string lookup.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsAndRatingDescriptionTabData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.items.details.delegates.ICItemDetailRatingDescriptionRowDelegate
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabDetailRowDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemDetailAlcoholDetailsAndRatingDescriptionTabFormula(
    private val resourceLocator: ICResourceLocator,
    private val itemFeatureFlags: ICItemFeatureFlags
) : ICModuleFormula.Stateless<ICItemDetailAlcoholDetailsAndRatingDescriptionTabData>() {

    override fun Snapshot<ICComputedModule<ICItemDetailAlcoholDetailsAndRatingDescriptionTabData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        return Evaluation(buildList {
            // Details keep their input order; an empty details list still yields the rating and
            // description rows.
            data.details.forEach { detail ->
                add(
                    ICItemDetailTabDetailRowDelegate.RenderModel(
                        label = detail.label,
                        value = detail.value
                    )
                )
            }
            // The label comes from a localized string resource, and the rating goes in the badge
            // slot instead of the value.
            add(
                ICItemDetailTabDetailRowDelegate.RenderModel(
                    label = resourceLocator.getString(R.string.ic__item_details_product_rating_label),
                    badge = data.rating
                )
            )
            // The arguments are positional: the current flag value, a literal null, then
            // description, footer image and footer image subtext, in that order.
            add(
                ICItemDetailRatingDescriptionRowDelegate.RenderModel(
                    itemFeatureFlags.isIdsEnabled,
                    null,
                    data.description,
                    data.footerImage,
                    data.footerImageSubtext
                )
            )
        })
    }
}
