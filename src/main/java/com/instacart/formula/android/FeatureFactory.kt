package com.instacart.formula.android

/**
 * Builds the [Feature] of a key from the dependencies of the store it is bound in.
 */
interface FeatureFactory<in Dependencies, in Key : FragmentKey> {
  fun initialize(dependencies: Dependencies, key: Key): Feature<*>
}
