/*
 * Turns a storefront placement that carries a logo-with-text banner fragment into list rows for
 * the storefront. create reads the fragment and starts a child tracking formula keyed by the
 * placement. It then builds the banner render model from the fragment's image, text, colors and
 * callbacks. Finally it returns the banner, wrapped as a trackable row, between two transparent
 * spacer rows.
 */
package com.instacart.client.storefront.content.banner

import com.instacart.client.core.filterNullValues
import android.graphics.Color
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.func.into
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.client.storefront.content.banner.text.ICLogoWithTextBannerRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.formula.FormulaContext

class ICLogoWithTextBannerContentFactory(
    private val actionRouterFactory: ICActionRouterFactory,
    private val context: FormulaContext<*, *>,
    private val placementTrackingFormula: ICPlacementTrackingFormula,
    private val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit,
    private val onEngaged: (ICStorefrontPlacementTrackingProperties) -> Unit
) : ICListContentFactory {

    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        // A null result means the placement has no logo-with-text banner fragment, so this factory
        // produces no rows for it.
        val data = placement.data.fragments.logoWithTextBanner ?: return null
        // The child tracking formula is keyed by placement.formulaKey and tagged with
        // horizontal-scroll format and the "hero_banner" section. The returned entity supplies
        // both the "navigate" engagement payload and the trackable row wrapper used below.
        val entity = context.child(
            placementTrackingFormula,
            ICPlacementTrackingFormula.Input(
                placement.formulaKey,
                placement.eventPropertyBuilder.addSectionInfo(
                    ICFormat.HORIZONTAL_SCROLL,
                    "hero_banner",
                    "banner"
                ),
                data.viewSection.trackingProperties.value
            )
        )
        // Null values are stripped here for the view and engage callbacks, while the tracking
        // formula above receives the raw map.
        val trackingProperties = ICStorefrontPlacementTrackingProperties(
            data.id,
            data.viewSection.trackingProperties.value.filterNullValues()
        )
        // A missing alt text, title or subtitle becomes an empty string. Title, subtitle and CTA
        // colors fall back to white when they are absent or unparsable, while the background color
        // is passed on exactly as parsed. A missing CTA action becomes a no-op. The engaged
        // callback also fires the entity's "navigate" engagement payload.
        val listItem = ICLogoWithTextBannerRenderModel(
            ICImageModel(
                data.imageUrl,
                data.imageAltText ?: "",
            ),
            data.imageMobileUrl,
            ICColorUtils.parse(data.backgroundColorHex),
            data.title ?: "",
            ICColorUtils.parse(data.titleColorHex) ?: Color.WHITE,
            data.subTitle ?: "",
            ICColorUtils.parse(data.subTitleColorHex) ?: Color.WHITE,
            ICColorUtils.parse(data.ctaColorHex) ?: Color.WHITE,
            data.ctaAction?.fragments?.storefrontPlacementAction?.let { actionRouterFactory.createRouter(it) }.orNoOp(),
            trackingProperties.into(onViewed),
            trackingProperties.into(onEngaged).appendSideEffect(entity.engagementPayload("navigate"))
        )
        // Spacer ids embed data.id, so two banners in one list get distinct spacer keys.
        return listOf(
            ICSpaceAdapterDelegate.RenderModel("banner-top-space-${data.id}", Dimension.Dp(0), Dimension.Dp(12), R.color.ic__transparent),
            entity.trackableRow(context, listItem),
            ICSpaceAdapterDelegate.RenderModel("banner-bottom-space-${data.id}", Dimension.Dp(0), Dimension.Dp(12), R.color.ic__transparent)
        )
    }
}
