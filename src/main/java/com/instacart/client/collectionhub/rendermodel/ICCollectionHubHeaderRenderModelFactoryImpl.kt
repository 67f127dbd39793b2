/*
 * Builds the header render model in a single step and always returns it as Type.Content. When
 * banner data is present, it supplies the colors, image, subtitle and gradient flag. Otherwise the
 * code falls back to a resource background color, titleFallback and the Collapsed variant.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.core.views.util.DelayedFadeInImage
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICCollectionHubHeaderRenderModelFactoryImpl : ICCollectionHubHeaderRenderModelFactory {
  override fun create(params: ICCollectionHubHeaderRenderModelFactory.Params): UCT<ICCollectionHubHeaderRenderModel> {
    // The image uses DelayedFadeInImage with both timing arguments set to 800L. It is null when
    // bannerData or its imageUrl is null. backgroundColor falls back to
    // ds_navigation_top_background.
    return Type.Content(
        value =
        ICCollectionHubHeaderRenderModel(
            backgroundColor = params.bannerData?.backgroundColor ?: ResourceColor(R.color.ds_navigation_top_background),
            image = params.bannerData?.let { bannerState -> bannerState.imageUrl?.let { DelayedFadeInImage(it, 800L, 800L) } },
            headerVariant = if (params.bannerVariant == ICCollectionHubBannerVariant.Full && params.bannerData != null) {
              // Visual needs both conditions; for example, Full with null bannerData still gives
              // Collapsed.
              ICCollectionHubHeaderRenderModel.HeaderVariant.Visual
            } else {
              // The model's bannerVariant below comes from bannerData.variant, not
              // params.bannerVariant, so it is null whenever bannerData is null.
              ICCollectionHubHeaderRenderModel.HeaderVariant.Collapsed
            },
            bannerVariant = params.bannerData?.variant,
            showAddressSelector = params.showAddressSelector,
            addressSelectorCoachmarkText = params.addressSelectorCoachmarkText,
            title = if (params.bannerVariant == ICCollectionHubBannerVariant.Full && params.bannerData != null) {
              // bannerData is smart-cast to non-null here because the condition already checked
              // it.
              params.bannerData.title
            } else {
              params.titleFallback
            },
            titleColor = params.bannerData?.titleColor,
            subtitle = params.bannerData?.subtitle,
            subtitleColor = params.bannerData?.subtitleColor,
            textGradientEnabled = params.bannerData?.textGradientEnabled ?: false,
            updateStatusBar = params.updateStatusBar,
            subtitleTrailingIcon = if (params.bannerData?.modalData != null) {
              // The info icon appears only when the banner carries modalData. Separately,
              // onSubtitleClicked is kept only when isNotNullOrEmpty holds for the banner
              // subtitle, and is null otherwise.
              Icon.INFORMATION
            } else {
              null
            },
            onSubtitleClicked = params.onSubtitleClicked.takeIf { params.bannerData?.subtitle.isNotNullOrEmpty() },
            userAddressOneLine = params.userAddressOneLine,
            userAddressSelectorClicked = params.userAddressSelectorClicked,
        )
    )
  }
}
