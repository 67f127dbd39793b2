/*
 * Factory contract for the storefront tab: create turns an ICTabContract plus a Configuration into
 * an ICTabPageFeature.
 */
package com.instacart.client.mainstore.integration

import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.formula.Listener

interface ICStorefrontTabFeatureFactory {

  data class Configuration(
    val close: () -> Unit,
    val transitionListener: Listener<ICStorefrontTransitionUpdate>,
    val params: ICStorefrontParams?,
    val navigateToCollection: (slug: String) -> Unit
  )

  fun create(tabContract: ICTabContract, configuration: Configuration): ICTabPageFeature
}
