/*
 * Looks up the tooltip container and its header text view once from the given root view and
 * exposes them alongside that root.
 */
package com.instacart.client.pickupstatus.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R

internal class ICPickupStatusTooltipViewComponent(
  override val rootView: View
) : ICViewProvider {

  /**
   * The lookup runs at construction, so the root view must already contain both ids.
   */
  val tooltipContainer : FrameLayout = rootView.findViewById(R.id.pickup_status_tooltip_container)
  val tooltipHeader : TextView = rootView.findViewById(R.id.tooltip_text)
}
