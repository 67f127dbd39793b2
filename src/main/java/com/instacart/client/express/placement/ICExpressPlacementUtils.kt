/*
 * Decides whether a placement may be shown again: only once more than one day has passed since
 * lastDisplayedAt.
 */
package com.instacart.client.express.placement

import java.util.concurrent.TimeUnit

object ICExpressPlacementUtils {
  @JvmField
  val DISPLAY_GAP: Long = TimeUnit.DAYS.toMillis(1)

  @JvmStatic
  fun shouldDisplayPlacement(lastDisplayedAt: Long): Boolean {
    val timeSinceLastAccess = System.currentTimeMillis() - lastDisplayedAt

    // Strictly greater, so exactly one day after the last display still returns false.
    return timeSinceLastAccess > DISPLAY_GAP
  }
}
