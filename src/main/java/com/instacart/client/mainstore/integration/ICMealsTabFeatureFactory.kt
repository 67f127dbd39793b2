/*
 * Factory contract for a meals tab: create turns an ICTabContract plus a Configuration carrying
 * ICNavigateToRetailerMealsData into an ICTabPageFeature.
 */
package com.instacart.client.mainstore.integration

import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.api.action.ICNavigateToRetailerMealsData
import com.instacart.client.mainstore.pager.ICTabContract

interface ICMealsTabFeatureFactory {

  data class Configuration(
    val data: ICNavigateToRetailerMealsData,
    val childSlug: String?,
    val onExit: () -> Unit,
  )

  fun create(tabContract: ICTabContract, configuration: Configuration): ICTabPageFeature
}
