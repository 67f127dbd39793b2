/*
 * Bundles the pill chips offered after rating with their heading texts.
 */
package com.instacart.client.rate.order.rating

import com.instacart.client.ui.pills.ICPillRenderModel

data class ICPillsRenderModel(
  val pills: List<ICPillRenderModel>,
  val title: CharSequence,
  val subtitle: CharSequence
)
