/*
 * Contract for turning banner settings, address selector state and callbacks into a header render
 * model, returned wrapped in UCT.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.pelvora.lce.UCT

interface ICCollectionHubHeaderRenderModelFactory {

  /**
   * titleFallback is the title whenever the banner is not Full or bannerData is null;
   * userAddressSelectorClicked is non-null here even though the model allows null.
   */
  data class Params(
      val bannerVariant: ICCollectionHubBannerVariant?,
      val bannerData: ICCollectionBannerData?,
      val showAddressSelector: Boolean,
      val addressSelectorCoachmarkText: String?,
      val titleFallback: String,
      val userAddressOneLine: String?,
      val onSubtitleClicked: (() -> Unit)?,
      val updateStatusBar: (Boolean) -> Unit,
      val userAddressSelectorClicked: () -> Unit,
  )

  fun create(params: Params): UCT<ICCollectionHubHeaderRenderModel>
}
