/*
 * Builds the rows for a wine rating description module card in a fixed order: top shadow, content
 * row, padding, bottom shadow. The formula is stateless. Each evaluation rebuilds the list from
 * the module input and the current IDS flag, so a flag change takes effect on the next evaluation.
 * The two shadow keys come from the module id, so each module instance gets its own keys.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.modules.items.details.ICItemDetailsWineRatingDescriptionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.items.details.delegates.ICItemDetailRatingDescriptionRowDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemDetailRatingDescriptionModuleFormula(
    private val rowFactory: ICGeneralRowFactory,
    private val itemFeatureFlags: ICItemFeatureFlags
) : ICModuleFormula.Stateless<ICItemDetailsWineRatingDescriptionData>() {
    override fun Snapshot<ICComputedModule<ICItemDetailsWineRatingDescriptionData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        val rows = mutableListOf<Any>()
        // Embedding the module id keeps the keys distinct across modules, e.g. id "m1" yields
        // "top-shadow-m1" here and "bottom-shadow-m1" below.
        rows.add(rowFactory.createTopCardShadow("top-shadow-${input.id}"))
        // The IDS flag is copied into the render model, so the delegate styles the row from this
        // value. The footer text is taken from the data's footer image subtext.
        rows.add(
            ICItemDetailRatingDescriptionRowDelegate.RenderModel(
                isIdsEnabled = itemFeatureFlags.isIdsEnabled,
                title = data.title,
                description = data.description,
                footerImage = data.footerImage,
                footerText = data.footerImageSubtext
            )
        )
        // The padding row is always added but is 8dp only when IDS is off (0dp otherwise), so the
        // row count stays the same under both themes.
        rows.add(
            rowFactory.createPaddingOfDp(
                dp = if (itemFeatureFlags.isIdsEnabled) 0F else 8F
            )
        )
        rows.add(rowFactory.createBottomCardShadow("bottom-shadow-${input.id}"))
        return Evaluation(rows)
    }
}
