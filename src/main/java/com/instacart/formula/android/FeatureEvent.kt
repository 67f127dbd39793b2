package com.instacart.formula.android

/**
 * The result of building the feature of a fragment.
 */
sealed class FeatureEvent {
  abstract val id: FragmentId

  data class Init(override val id: FragmentId, val feature: Feature<*>) : FeatureEvent()

  data class Failure(override val id: FragmentId, val error: Throwable) : FeatureEvent()
}
