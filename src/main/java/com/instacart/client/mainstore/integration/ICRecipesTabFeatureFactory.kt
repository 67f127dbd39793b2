/*
 * Factory contract for a recipes tab: create takes an ICRecipesTabContract and a Configuration
 * with an exit callback and header text, returning an ICTabPageFeature.
 */
package com.instacart.client.mainstore.integration

import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.mainstore.pager.ICRecipesTabContract

interface ICRecipesTabFeatureFactory {

  data class Configuration(
    val onExit: () -> Unit,
    val headerText: String
  )

  fun create(tabContract: ICRecipesTabContract, configuration: Configuration): ICTabPageFeature
}
