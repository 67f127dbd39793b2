package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the storefront placement action fragment of a cta action.
 */
internal object SlimTextBannerCtaActionFragmentsStorefrontPlacementAction : Function1<ResponseReader,
    StorefrontPlacementAction> {
  /**
   * The reader function handed to readFragment for the primary action; it builds the fragment from
   * the same reader.
   */
  override fun invoke(reader: ResponseReader): StorefrontPlacementAction {
    return StorefrontPlacementAction(reader)
  }
}
