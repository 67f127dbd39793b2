package com.instacart.client.storefront.content.banner.header

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.func.into
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.formula.FormulaContext

class ICHeaderBannerContentFactory(
    private val context: FormulaContext<*, *>,
    private val placementTrackingFormula: ICPlacementTrackingFormula,
    private val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit,
) : ICListContentFactory {

    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        // Returns null, not an empty list, when the placement carries no header banner, so other
        // factories can handle it.
        val banner = placement.data.fragments.headerBanner ?: return null

        val eventPropertyBuilder = placement
            .eventPropertyBuilder
            .addSectionInfo(
                viewable = ICFormat.HORIZONTAL_SCROLL,
                viewType = "header_banner",
                viewTemplate = "banner",
            )
        // The child formula is keyed by the placement's formulaKey, so each placement keeps its
        // own tracking state across evaluations.
        val trackingKey = context.child(placementTrackingFormula, ICPlacementTrackingFormula.Input(
            formulaKey = placement.formulaKey,
            eventPropertyBuilder = eventPropertyBuilder,
            properties = banner.viewSection.trackingProperties.value,
        ))

        // Built from the same tracking properties passed to the child formula, so the view event
        // and placement tracking describe the same section.
        val trackingProperties = ICStorefrontPlacementTrackingProperties(banner.id, banner.viewSection.trackingProperties.value)
        val model = ICHeaderBannerRenderModel(
            title = banner.title.asFormattedText(banner.titleColorHex),
            tag = banner.tagline.asFormattedText(banner.taglineColorHex),
            onBannerViewed = trackingProperties.into(onViewed),
        )
        // Always a single row, wrapped so the tracking key can observe its visibility.
        return listOf(trackingKey.trackableRow(context, model))
    }

    /**
     * A null string gives ICFormattedText.EMPTY, which the renderer treats as hidden; a missing
     * color becomes an empty colorHex.
     */
    fun String?.asFormattedText(colorHex: String?): ICFormattedText {
        return this?.let { text -> ICFormattedText(spans = listOf(ICFormattedText.Text(text = text, colorHex = colorHex ?: ""))) } ?: ICFormattedText.EMPTY
    }
}
