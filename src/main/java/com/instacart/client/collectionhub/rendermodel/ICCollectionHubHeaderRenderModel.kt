/*
 * Immutable description of the collection hub header: its text, colors, image and variant choices,
 * plus the callbacks the view calls for status bar updates, subtitle taps and address selection.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.icon.Icon

data class ICCollectionHubHeaderRenderModel(
    val headerVariant: HeaderVariant,
    val bannerVariant: BannerVariant?,
    val showAddressSelector: Boolean,
    val addressSelectorCoachmarkText: String?,
    val title: String,
    val titleColor: Color?,
    val subtitle: String?,
    val subtitleColor: Color?,
    val image: Image?,
    val backgroundColor: Color?,
    val textGradientEnabled: Boolean,
    val updateStatusBar: (Boolean) -> Unit,
    val subtitleTrailingIcon: Icon?,
    val onSubtitleClicked: (() -> Unit)?,
    val userAddressOneLine: String?,
    val userAddressSelectorClicked: (() -> Unit)?,
) {
  /**
   * The factory picks Visual only when the banner variant is Full and banner data is present;
   * every other case gets Collapsed.
   */
  enum class HeaderVariant {
    Collapsed,
    Visual,
  }

  enum class BannerVariant {
    Category,
    Occasion,
  }
}
