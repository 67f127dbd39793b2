/*
 * Turns a storefront placement that carries a rich-text banner into list rows: a tracked banner
 * row and a spacer beneath it. It adds section info to the placement's event properties and starts
 * a child tracking formula for the placement. It then wraps the banner's render model with that
 * formula's trackableRow. Colors are parsed from the banner's hex strings, and a CTA tap goes
 * through a router built from the banner's action, with a navigate engagement payload attached.
 */
package com.instacart.client.storefront.content.banner.richtext

import com.instacart.client.core.filterNullValues
import com.instacart.client.core.func.into
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.design.atoms.Dimension
import com.instacart.formula.FormulaContext

internal class ICRichTextBannerFactory(
  val actionRouterFactory: ICActionRouterFactory,
  val context: FormulaContext<*, *>,
  val placementTrackingFormula: ICPlacementTrackingFormula,
  val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit
) : ICListContentFactory {
  /**
   * Returns null when the placement has no richTextBanner fragment. Otherwise it returns exactly
   * two rows: the banner and a 16 dp spacer. The spacer's id includes the banner id, so spacers
   * from different banners stay distinct.
   */
  override fun create(placement: ICStorefrontPlacementFormula.Placement) =
    placement.data.fragments.richTextBanner?.let { banner ->
      val eventPropertyBuilder = placement.eventPropertyBuilder
        .addSectionInfo(
          ICFormat.HORIZONTAL_SCROLL,
          "rich_text_banner",
          "banner"
        )

      // The child formula is keyed by placement.formulaKey. Its result gives both the trackable
      // row and the navigate engagement payload.
      val entity = context.child(placementTrackingFormula,
        ICPlacementTrackingFormula.Input(
          placement.formulaKey,
          eventPropertyBuilder,
          banner.viewSection.trackingProperties.value
        )
      )

      // The view-tracking properties drop null values from the banner's tracking map. A missing
      // title or body becomes an empty string, but the CTA text stays nullable.
      ICStorefrontPlacementTrackingProperties(banner.id, banner.viewSection.trackingProperties.value.filterNullValues(), false).let { properties ->
        listOf(
          entity.trackableRow(
            context,
            ICRichTextBannerRenderModel(
              backgroundColor = ICColorUtils.parse(banner.backgroundColorHex),
              title = banner.title ?: "",
              titleColor = ICColorUtils.parse(banner.titleColorHex),
              body = banner.richText ?: "",
              bodyColor = ICColorUtils.parse(banner.richTextColorHex),
              cta = banner.cta,
              ctaColor = ICColorUtils.parse(banner.ctaColorHex),
              onBannerViewed = into(properties, onViewed),
              onCtaClicked = banner.ctaAction
                ?.fragments?.storefrontPlacementAction
                ?.let { actionRouterFactory.createRouter(it) }
                ?.let { it.appendSideEffect(entity.engagementPayload("navigate")) }
                .orNoOp(),
            )
          ),
          ICSpaceAdapterDelegate.RenderModel(
            id = "banner-bottom-space-${banner.id}",
            height = Dimension.Dp(16)
          )
        )
      }
    }
}
