/*
 * Turns a storefront placement that carries a titled slim text banner fragment into a single
 * trackable list row. create first rejects placements without the fragment or without a title. It
 * then starts a child tracking formula keyed by the placement and builds the render model with
 * colors, CTA texts and a shared action. The entity from the tracking formula adds the engagement
 * payload and wraps the row.
 */
package com.instacart.client.storefront.content.banner

import com.instacart.client.core.filterNullValues
import com.instacart.client.core.func.into
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.client.ui.slimbanner.ICSlimTextBannerRenderModel
import com.instacart.formula.FormulaContext

class ICSlimTextBannerContentFactory(
    private val actionRouterFactory: ICActionRouterFactory,
    private val context: FormulaContext<*, *>,
    private val placementTrackingFormula: ICPlacementTrackingFormula,
    private val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit
) : ICListContentFactory {

    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        val slimTextBanner = placement.data.fragments.slimTextBanner
        // An untitled banner yields null, and this check is also what lets title be passed as
        // non-null below.
        if (slimTextBanner == null || slimTextBanner.title == null) {
            return null
        }
        // Same tracking setup as other banner factories, but under the "slim_banner" section.
        val entity = context.child(
            placementTrackingFormula,
            ICPlacementTrackingFormula.Input(
                placement.formulaKey,
                placement.eventPropertyBuilder.addSectionInfo(
                    ICFormat.HORIZONTAL_SCROLL,
                    "slim_banner",
                    "banner"
                ),
                slimTextBanner.viewSection.trackingProperties.value
            )
        )
        val trackingProperties = ICStorefrontPlacementTrackingProperties(slimTextBanner.id, slimTextBanner.viewSection.trackingProperties.value.filterNullValues(), false)
        // The chain is null if any link is missing. When a router exists, the "navigate"
        // engagement payload is attached to the action itself, so engagement fires on tapping.
        val action = slimTextBanner.ctaAction?.fragments
            ?.storefrontPlacementAction
            ?.let { actionRouterFactory.createRouter(it) }
            ?.let { it.appendSideEffect(entity.engagementPayload("navigate")) }
        // The primary and secondary CTAs share one action, and a missing CTA text becomes an empty
        // string. All three colors are passed on as parsed, with no fallback.
        val listItem = ICSlimTextBannerRenderModel(
            slimTextBanner.title,
            ICColorUtils.parse(slimTextBanner.titleColorHex),
            ICColorUtils.parse(slimTextBanner.backgroundColorHex),
            ICColorUtils.parse(slimTextBanner.ctaColorHex),
            slimTextBanner.cta ?: "",
            action.orNoOp(),
            slimTextBanner.secondaryCta ?: "",
            action.orNoOp(),
            trackingProperties.into(onViewed)
        )
        // Unlike the logo banner factory, this one adds no spacer rows around the banner.
        return listOf(
            entity.trackableRow(context, listItem)
        )
    }
}
