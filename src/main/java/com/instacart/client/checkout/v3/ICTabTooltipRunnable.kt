package com.instacart.client.checkout.v3

import android.view.View
import com.instacart.design.organisms.coachmarks.Coachmark

/**
 * Shows a tab's tooltip text as a coachmark below the tab.
 */
internal class ICTabTooltipRunnable(
  private val tabView: View,
  private val tooltipText: String
) : Runnable {

  override fun run() {
    Coachmark(tooltipText).show(tabView, Coachmark.Display.BELOW)
  }
}
