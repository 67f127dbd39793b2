package com.instacart.design.organisms.visualheader

/**
 * A view whose appearance follows a transition progress.
 */
interface VisualHeaderView {
  /**
   * Sets the transition progress.
   */
  fun setProgress(progress: Float)
}
