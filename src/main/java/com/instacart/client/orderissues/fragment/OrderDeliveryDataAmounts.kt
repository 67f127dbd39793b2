/*
 * Holds the money totals of an order delivery as parsed from a GraphQL response: a required
 * __typename and a required total object. The companion invoke reads both through a
 * ResponseReader, using the descriptors in RESPONSE_FIELDS by index.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OrderDeliveryDataAmounts(
  val __typename: String,
  val total: OrderDeliveryDataTotal
) {
  override fun toString(): String = "Amounts(__typename=${__typename}, total=$total)"

  companion object {
    /**
     * The descriptor order sets each index used by invoke: 0 is __typename and 1 is total.
     */
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("total", "total", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataAmounts {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The total is read as a nested object through the singleton total reader; if it is null, !!
      // throws NullPointerException out of invoke.
      val total = reader.readObject(RESPONSE_FIELDS[1], OrderDeliveryDataAmountsTotalReader)!!
      return OrderDeliveryDataAmounts(__typename, total)
    }
  }
}
