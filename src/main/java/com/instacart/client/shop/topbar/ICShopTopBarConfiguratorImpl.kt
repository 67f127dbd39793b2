/*
 * Applies a title and a collapsed state to a TopNavigationLayout. When condensed mode is enabled
 * the bar is collapsed with lift-on-scroll; otherwise it is expanded.
 */
package com.instacart.client.shop.topbar

import com.instacart.design.atoms.Text
import com.instacart.design.organisms.TopNavigationLayout

data class ICShopTopBarConfiguratorImpl(
    val title: Text,
    val isCondensedTopbarEnabled: Boolean,
) : ICShopTopBarConfigurator {
  override fun applyTo(topBar: TopNavigationLayout) {
    if (isCondensedTopbarEnabled) {
      topBar.setCollapsed(true)
      topBar.setLiftOnScroll(true)
      topBar.setTitle(title.asText(topBar))
    } else {
      topBar.setTitle(title.asText(topBar))
      topBar.setCollapsed(false)
    }
  }
}
