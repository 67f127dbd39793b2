/*
 * Factory contract for a deals tab: create turns an ICTabContract plus a Configuration carrying
 * ICNavigateToRetailerDealsData and an exit callback into an ICTabPageFeature.
 */
package com.instacart.client.mainstore.integration

import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.api.action.ICNavigateToRetailerDealsData
import com.instacart.client.mainstore.pager.ICTabContract

interface ICStorefrontDealsTabFeatureFactory  {

  data class Configuration(
    val data: ICNavigateToRetailerDealsData,
    val onExit: () -> Unit,
  )

  fun create(tabContract: ICTabContract, configuration: Configuration): ICTabPageFeature
}
