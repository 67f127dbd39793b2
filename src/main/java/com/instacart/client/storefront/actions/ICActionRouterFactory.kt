/*
 * Maps a storefront placement action to a click handler, or null.
 */
package com.instacart.client.storefront.actions

import com.instacart.client.storefront.fragment.StorefrontPlacementAction

interface ICActionRouterFactory {
  fun createRouter(action: StorefrontPlacementAction): (() -> Unit)?
}
