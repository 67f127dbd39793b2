/*
 * Turns a storefront placement that holds header banner data into a single list row. It builds
 * section event properties and starts a child tracking formula keyed by the placement's formula
 * key. It packs the formatted title and tagline, plus a viewed callback, into a render model. The
 * tracking key then wraps that model as a trackable row.
 */
package com.instacart.client.storefront.content.banner.header

import com.instacart.client.core.filterNullValues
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
        // Placements without header banner data give null, not an empty list.
        val banner = placement.data.fragments.headerBanner ?: return null

        // This extended builder, not the placement's own, is what the tracking formula receives.
        val eventPropertyBuilder = placement
            .eventPropertyBuilder
            .addSectionInfo(
                format = ICFormat.HORIZONTAL_SCROLL,
                type = "header_banner",
                contentType = "banner",
            )
        // The child formula gets the raw tracking properties, while the viewed callback below uses
        // them with null values filtered out.
        val trackingKey = context.child(placementTrackingFormula, ICPlacementTrackingFormula.Input(
            elementLoadId = placement.formulaKey,
            eventPropertyBuilder = eventPropertyBuilder,
            placementTrackingProperties = banner.viewSection.trackingProperties.value,
        ))

        val trackingProperties = ICStorefrontPlacementTrackingProperties(banner.id, banner.viewSection.trackingProperties.value.filterNullValues())
        // Title and tagline each carry their own optional color, and a null value leaves that view
        // hidden.
        val model = ICHeaderBannerRenderModel(
            title = banner.title.asFormattedText(banner.titleColorHex),
            tag = banner.tagline.asFormattedText(banner.taglineColorHex),
            onBannerViewed = trackingProperties.into(onViewed),
        )
        // Exactly one row is returned for each placement.
        return listOf(trackingKey.trackableRow(context, model))
    }

    /**
     * A null string gives ICFormattedText.EMPTY, which the renderer treats as hidden; a missing
     * color becomes an empty color.
     */
    fun String?.asFormattedText(colorHex: String?): ICFormattedText {
        return this?.let { text -> ICFormattedText(strings = listOf(ICFormattedText.Text(valueAny = text, color = colorHex ?: ""))) } ?: ICFormattedText.EMPTY
    }
}
