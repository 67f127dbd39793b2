package com.instacart.client.debuginfo

import com.instacart.client.account.ICAccountService
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Debug info: one row per property after the signed-in user's id; "copy" puts all of it as text on the clipboard. */
class ICDebugInfoFormulaTest {

  @Test(timeout = 20000) fun rowsStartWithUserIdAndCopyGivesAllLines() {
    val account = object : ICAccountService {
      override fun getUserId() = "user-7"
      override fun saveLastOrderBirthday(date: Date) = Unit
      override fun clearLocalExpressMembership() = Unit
    }
    val copied = mutableListOf<String>()
    val info = ICDebugInfo("Order 42", mapOf("order_id" to "42", "shopper" to null))

    val model = ICDebugInfoFormula(account).toObservable(ICDebugInfoFormula.Input(info, {}, { copied.add(it) })).test().values().last()
    model.onCopyToClipboardClick()

    assertEquals("Order 42", model.title)
    assertEquals(
      listOf("user_id" to "user-7", "order_id" to "42", "shopper" to "null"),
      model.rows.map { it as Row }.map { it.leading.label.text.toString() to it.trailing!!.label!!.text.toString() }
    )
    assertEquals(listOf("title: Order 42\nuser_id: user-7\norder_id: 42\nshopper: -\n"), copied)
  }
}
