/*
 * Holds a money total as a required __typename, amount, and currency, all kept as strings. The
 * companion invoke reads them in descriptor order. OrderDeliveryDataAmounts reads this object as
 * its total.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataTotal(
  val __typename: String,
  val amount: String,
  val currency: String
) {
  override fun toString(): String = "Total(__typename=${__typename}, amount=$amount, currency=$currency)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("amount", "amount", null, false, null),
      ResponseField.forString("currency", "currency", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataTotal {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The amount is not parsed into a number: a response amount of "12.50" stays the text
      // "12.50", so any arithmetic must convert it first.
      val amount = reader.readString(RESPONSE_FIELDS[1])!!
      // The currency is required like the other fields; if it is null, !! throws
      // NullPointerException.
      val currency = reader.readString(RESPONSE_FIELDS[2])!!
      return OrderDeliveryDataTotal(__typename, amount, currency)
    }
  }
}
