package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.atoms.Dimension

internal class ICAuthOnboardingRetailersRenderModelGeneratorImpl : ICAuthOnboardingRetailersRenderModelGenerator {
  /**
   * Builds a blank spacer row of the given height; id becomes the row's id.
   */
  fun addSpacingRow(id: String, height: Dimension): ICSpaceAdapterDelegate.RenderModel {
    return ICSpaceAdapterDelegate.RenderModel(
      id = id,
      height = height
    )
  }
}
