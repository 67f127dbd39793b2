package com.instacart.client.returns.core

import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.library.util.isNotNullOrEmpty
import java.math.BigDecimal

data class ICReturnItemStateChange(
  val item: ICReturnItem,
  val orderItemId: String,
  val selected: Boolean? = null,
  val qty: BigDecimal? = null,
  val reason: ICReturnReasonSelectorConfig.Reason? = null,
  val otherReasonText: String? = null,
) {
  /**
   * True only when the item is selected with a reason, and an "other" reason also needs non-empty
   * text.
   */
  fun isValidSelectedReason(): Boolean {
    return if (selected == true) {
      val reason = reason
      reason != null && (!reason.isOther || otherReasonText.isNotNullOrEmpty())
    } else {
      false
    }
  }
}
