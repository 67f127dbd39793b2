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

/**
 * Lays [change] over this earlier change of the same item: a field that [change] leaves null keeps
 * its earlier value. With no earlier change, [change] is returned as it is.
 */
fun ICReturnItemStateChange?.mergeNonNullValues(change: ICReturnItemStateChange): ICReturnItemStateChange {
  if (this == null) return change
  return change.copy(
    selected = change.selected ?: selected,
    qty = change.qty ?: qty,
    reason = change.reason ?: reason,
    otherReasonText = change.otherReasonText ?: otherReasonText,
  )
}
