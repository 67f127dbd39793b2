package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the storefront placement action fragment of a secondary cta action.
 */
internal object SlimTextBannerSecondaryCtaActionFragmentsStorefrontPlacementAction : Function1<ResponseReader,
    StorefrontPlacementAction> {
  /**
   * The reader function handed to readFragment for the secondary action; it builds the fragment
   * the same way as the primary one.
   */
  override fun invoke(reader: ResponseReader): StorefrontPlacementAction {
    return StorefrontPlacementAction(reader)
  }
}
