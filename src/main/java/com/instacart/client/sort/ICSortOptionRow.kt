/*
 * Defines one sort choice: the label shown in the dialog, and click data holding the query and
 * tracking parameters that are passed on when the choice is picked.
 */
package com.instacart.client.sort

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams

class ICSortOptionRow(
    val label: String,
    // sort value click
    val click: Click
) {
  /**
   * The dialog's ArrayAdapter displays each row through toString, so only the label appears.
   */
  override fun toString(): String = label

  data class Click(
      val queryParams: Map<String, String>,
      override val trackingParams: ICTrackingParams,
      override val trackingEventNames: Map<String, String>,
  ) : ICTrackable
}
