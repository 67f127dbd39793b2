/*
 * Holds the modal's data, its visibility and the callback that receives button actions. The
 * defaults give a hidden modal with empty data and a no-op callback.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICRenderGraphicModalData

data class ICEducationModalState(
  val data: ICRenderGraphicModalData.Modal = ICRenderGraphicModalData.Modal.EMPTY,
  val showing: Boolean = false,
  val onCloseModal: (ICAction) -> Unit = {}
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICEducationModalState) return false
    return data == other.data &&
      showing == other.showing &&
      onCloseModal == other.onCloseModal
  }
}
