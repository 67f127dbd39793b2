package com.instacart.client.shop.topbar

import com.instacart.design.organisms.TopNavigationLayout

/**
 * Defines how a top bar should be configured. Produced as the output of
 * the [ICShopTopBarFormula].
 */
interface ICShopTopBarConfigurator {
  /**
   * Mutates the given layout in place to match this configuration.
   */
  fun applyTo(topBar: TopNavigationLayout)
}
