/*
 * Turns a storefront placement that carries a hero banner fragment into list rows: a 12dp spacer,
 * the dismissable banner wrapped for tracking, and another 12dp spacer. A child placement tracking
 * formula is started from the shared FormulaContext for each placement. Its output supplies the
 * engagement payload and the trackable row wrapper. The constructor's onViewed, onEngaged and
 * onDismissed callbacks are bound to one ICStorefrontPlacementTrackingProperties value, so every
 * event reports the same banner id and tracking map.
 */
package com.instacart.client.storefront.content.banner

import com.instacart.client.core.filterNullValues
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.func.into
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.client.ui.dismissablebanner.ICDismissableBannerRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.formula.FormulaContext

class ICHeroBannerContentFactory(
  private val actionRouterFactory: ICActionRouterFactory,
  private val deviceInfo: ICDeviceInfo,
  private val onDismissed: (ICStorefrontPlacementTrackingProperties) -> Unit,
  private val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit,
  private val onEngaged: (ICStorefrontPlacementTrackingProperties) -> Unit,
  private val context: FormulaContext<*, *>,
  private val placementTrackingFormula: ICPlacementTrackingFormula
) : ICListContentFactory {
  /**
   * Returns null when the placement has no hero banner fragment, which lets other content
   * factories handle it; otherwise it always returns exactly three rows.
   */
  override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
    val banner = placement.data.fragments.heroBanner
    if (banner != null) {
      // A missing dismissible flag counts as not dismissable, which also means no dismiss handler
      // is attached further down.
      val dismissable = banner.dismissible ?: false
      val action = banner.ctaAction?.fragments?.storefrontPlacementAction
      // A banner without an id gets a random key here, but the spacer ids below still use
      // banner.id, not this key.
      val key = banner.id ?: randomUUID()
      val trackingProperties = placement.eventPropertyBuilder
        .addSectionInfo(ICFormat.HORIZONTAL_SCROLL, "hero_banner", "banner")
      // The child formula is keyed by placement.formulaKey, so each placement keeps its own
      // tracking state.
      val tracking = context.child(placementTrackingFormula, ICPlacementTrackingFormula.Input(
        placement.formulaKey,
        trackingProperties,
        banner.viewSection.trackingProperties.value
      ))
      val trackingProps = ICStorefrontPlacementTrackingProperties(
        key,
        banner.viewSection.trackingProperties.value.filterNullValues(),
        banner.dismissible ?: false
      )

      val router = action?.let(actionRouterFactory::createRouter)
      // The "navigate" engagement payload from the tracking formula is chained onto the onEngaged
      // callback, so one call does both.
      val trackEngaged = trackingProps.into(onEngaged).appendSideEffect(tracking.engagementPayload("navigate"))
      // A null callback here leaves the render model without a dismiss action.
      val trackDismissClick = if (dismissable) trackingProps.into(onDismissed) else null
      val trackViewed = trackingProps.into(onViewed)
      // Arguments are positional; the null and ICFormattedText.EMPTY values fill slots this banner
      // type does not use.
      val renderModel = ICDismissableBannerRenderModel(
        key,
        ICColorUtils.parse(banner.backgroundColorHex),
        null,
        ICImageModel(url = banner.imageMobileUrl, alt = banner.imageAltText ?: ""),
        banner.title.asFormattedText(banner.titleColorHex),
        banner.subTitle.asFormattedText(banner.subTitleColorHex),
        banner.cta.asFormattedText(banner.ctaMobileColorHex),
        null,
        banner.tagline.asFormattedText(banner.taglineColorHex),
        deviceInfo.isTablet,
        router.orNoOp(),
        trackDismissClick,
        ICFormattedText.EMPTY,
        trackViewed,
        trackEngaged
      )
      // Only the middle row goes through trackableRow, so only the banner itself reports display,
      // not the spacers.
      return listOf(
        ICSpaceAdapterDelegate.RenderModel(id = "banner-top-space-${banner.id}", height = Dimension.Dp(12)),
        tracking.trackableRow(context, renderModel),
        ICSpaceAdapterDelegate.RenderModel(id = "banner-bottom-space-${banner.id}", height = Dimension.Dp(12))
      )
    } else {
      return null
    }
  }

  /**
   * A null string gives ICFormattedText.EMPTY, and a null color gives an empty color string. For
   * example, "Save" with a null hex becomes one Text with value "Save" and color "".
   */
  private fun String?.asFormattedText(colorHex: String?): ICFormattedText {
    return this?.let {
      ICFormattedText(
        strings = listOf(
          ICFormattedText.Text(
            valueAny = it,
            color = colorHex ?: ""
          )
        )
      )
    } ?: ICFormattedText.EMPTY
  }
}
