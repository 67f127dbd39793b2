/*
 * Defines a totals row with a label, a displayed value, a tooltip and a type string compared
 * against the listed constants.
 */
package com.instacart.client.api.totals

interface ICTotalRow {
  val displayValue: String

  val label: String

  val tooltip: String

  val type: String

  companion object {
    const val TYPE_SUBTOTAL = "subtotal"
    const val TYPE_TIP = "tip"
    const val TYPE_GRAND_TOTAL = "total"
    const val TYPE_SAVINGS = "savings"
  }
}
