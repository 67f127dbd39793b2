package com.instacart.formula.android

/**
 * A component that lives while a screen or flow needs it; [onDispose] runs when it is released.
 */
class DisposableScope<out Component>(
  val component: Component,
  private val onDispose: () -> Unit
) {
  fun dispose() = onDispose()
}
