/*
 * Defines the gift order details formula: an order delivery id goes in, untyped rows come out, and
 * Empty means none.
 */
package com.instacart.client.orderstatus.gifting

import com.instacart.formula.IFormula

interface ICGiftOrderDetailsFormula : IFormula<ICGiftOrderDetailsFormula.Input, ICGiftOrderDetailsFormula.Output> {
   data class Input(
        val orderDeliveryId: String = ""
   )

   data class Output(val rows: List<Any>) {
      companion object {
         val Empty = Output(rows = emptyList())
      }
   }
}
