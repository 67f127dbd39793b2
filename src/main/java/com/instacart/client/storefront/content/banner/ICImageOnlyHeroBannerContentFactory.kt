/*
 * Turns a placement with an image-only hero banner fragment into two rows: a trackable image
 * banner followed by a transparent bottom spacer. Each placement starts a child tracking formula,
 * keyed by its formulaKey, whose trackDisplay is handed to the trackable row. A tap runs through a
 * Formula callback transition, which routes the banner's action when there is one and then reports
 * engagement. Views and engagements both report the same tracking properties value.
 */
package com.instacart.client.storefront.content.banner

import com.instacart.client.core.filterNullValues
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerRenderModel
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.design.atoms.Dimension
import com.instacart.formula.FormulaContext

class ICImageOnlyHeroBannerContentFactory(
  private val actionRouterFactory: ICActionRouterFactory,
  private val context: FormulaContext<*, ICStorefrontFormula.State>,
  private val placementTrackingFormula: ICPlacementTrackingFormula,
  private val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit,
  private val onEngaged: (ICStorefrontPlacementTrackingProperties) -> Unit
) : ICListContentFactory {
  /**
   * Returns null when the placement carries no image-only hero banner, so the caller can try other
   * factories.
   */
  override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
    val banner = placement.data.fragments.imageHeroBanner
    if (banner != null) {
      val action = banner.ctaAction?.fragments?.storefrontPlacementAction
      val trackingProperties = placement.eventPropertyBuilder
        .addSectionInfo(ICFormat.HORIZONTAL_SCROLL, "hero_banner", "banner")
      val tracking = context.child(placementTrackingFormula, ICPlacementTrackingFormula.Input(
        placement.formulaKey,
        trackingProperties,
        banner.viewSection.trackingProperties.value
      ))
      // This uses the two-argument constructor, so no dismissible flag is passed, unlike the
      // dismissable hero banner factory.
      val trackingProps = ICStorefrontPlacementTrackingProperties(
        banner.id, banner.viewSection.trackingProperties.value.filterNullValues())
      val trackViewed = trackingProps.into(onViewed)

      val renderModel = ICImageOnlyHeroBannerRenderModel(
        id = banner.id ?: "",
        image = ICImageModel(
          url = banner.imageMobileUrl,
          alt = banner.imageAltText ?: ""
        ),
        onActionSelected = context.callback(placement.formulaKey) {
          transition {
            if (action != null) {
              actionRouterFactory.createRouter(action)?.invoke()
            }
            onEngaged(trackingProps)
          }
        }
      )

      // ignoredParam drops the argument ICTrackableRow passes, so onViewed receives only the bound
      // tracking properties. Unlike the other hero banner, no top spacer is added.
      return listOf(
        ICTrackableRow(renderModel, tracking::trackDisplay, trackViewed.ignoredParam()),
        ICSpaceAdapterDelegate.RenderModel(
          "banner-bottom-space-${banner.id}",
          Dimension.Dp(0),
          Dimension.Dp(12),
          R.color.ic__transparent
        )
      )
    } else {
      return null
    }
  }
}
