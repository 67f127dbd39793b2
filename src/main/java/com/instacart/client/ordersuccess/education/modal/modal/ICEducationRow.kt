/*
 * Wraps one modal line item as a list row, and two rows are equal exactly when their line items
 * are equal.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import com.instacart.client.api.action.ICRenderGraphicModalData

data class ICEducationRow(val lineItem: ICRenderGraphicModalData.Modal.LineItem) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICEducationRow) return false
    return lineItem == other.lineItem
  }
}
