package com.instacart.design.view.insets

/**
 * Implemented by the ancestor that owns inset dispatch for its subtree.
 */
interface WindowInsetProvider {

  val insetManager: InsetManager
}
