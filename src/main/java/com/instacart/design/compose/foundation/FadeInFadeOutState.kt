/*
 * Holds the mutable bookkeeping for a fade transition: the current key, the animated items and a
 * recompose scope.
 */
package com.instacart.design.compose.foundation

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.Stable

@Stable
internal class FadeInFadeOutState<T>(
) {
  /**
   * Starts as a fresh Any, so it equals no key a caller supplies.
   */
  internal var current: Any? = Any()
  internal var items: MutableList<FadeInFadeOutAnimationItem<T>> = ArrayList()
  internal var scope: RecomposeScope? = null
}
