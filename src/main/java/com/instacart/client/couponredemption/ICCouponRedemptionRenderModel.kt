/*
 * Holds the sheet's row content, wrapped in UCT, and its modal-collapse callback.
 */
package com.instacart.client.couponredemption

import com.pelvora.lce.UCT

data class ICCouponRedemptionRenderModel(
  val contentEvent: UCT<List<Any>>,
  val onModalCollapsed: () -> Unit,
)
