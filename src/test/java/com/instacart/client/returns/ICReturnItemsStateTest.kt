package com.instacart.client.returns

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.returns.core.ICReturnItem
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig.Reason
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class ICReturnItemsStateTest {

  private fun change(id: String, selected: Boolean?, reason: Reason?, qty: BigDecimal? = null, other: String? = null) =
    ICReturnItemStateChange(ICReturnItem(id, "item $id", "$1.00", ICImageModel.EMPTY), id, selected, qty, reason, other)

  @Test
  fun submitsOnlySelectedItemsWithAValidReason() {
    val damaged = Reason("damaged", "Damaged", false)
    val other = Reason("other", "Other", true)
    val state = ICReturnItemsState(
      editedItemStates = mapOf(
        "1" to change("1", true, damaged),
        "2" to change("2", true, damaged, qty = BigDecimal(3)),
        "3" to change("3", false, damaged),
        "4" to change("4", true, null),
        "5" to change("5", true, other),
        "6" to change("6", true, other, other = "wrong size"),
      )
    )

    val params = state.toRequestParams()

    assertEquals(listOf("1", "2", "6"), params.map { it.orderItemId })
    assertEquals(listOf(BigDecimal.ONE, BigDecimal(3), BigDecimal.ONE), params.map { it.quantity })
    assertEquals("wrong size", params.last().otherReason)
  }
}
