package com.instacart.design.compose.foundation

import androidx.compose.runtime.Composable

/**
 * One key shown by [FadeInFadeOutWithScale], with the animation that wraps its content.
 */
internal data class FadeInFadeOutAnimationItem<T>(
  val key: T,
  val transition: @Composable (content: @Composable () -> Unit) -> Unit
)
