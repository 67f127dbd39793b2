package com.instacart.client.ui.lce

/**
 * No-op default for a show-content callback.
 */
internal object ICLceRendererBuildLambda: Function1<Boolean, Unit> {
  /**
   * Ignores the flag, for screens whose content visibility is not toggled.
   */
  override fun invoke(p1: Boolean) {}
}
