/*
 * Models one order item from the response: __typename, an ID, a status enum, and two nested
 * objects, item and currentItem. The companion invoke reads the five fields in descriptor order,
 * delegating each nested object to its singleton reader. OrderDeliveryDataOrderItemMarshaller
 * writes the same fields back in the same order. A list of these is read and written by the list
 * reader and writer objects.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus

data class OrderDeliveryDataOrderItem(
  val __typename: String,
  /**
   * The order item's id.
   */
  val id: String,
  /**
   * The order item's status.
   */
  val status: OrdersOrderItemStatus,
  val item: OrderDeliveryDataItem,
  val currentItem: OrderDeliveryDataCurrentItem
) {
  override fun toString(): String =
    "OrderItem(__typename=${__typename}, id=$id, status=$status, item=$item, currentItem=$currentItem)"

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forObject("item", "item", null, false, null),
      ResponseField.forObject("currentItem", "currentItem", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): OrderDeliveryDataOrderItem {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The cast is needed because readCustomType takes a CustomTypeField, and forCustomType
      // builds that subtype.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The status is read as its raw string and mapped by OrdersOrderItemStatus.safeValueOf; the
      // marshaller writes it back from rawValue.
      val status = OrdersOrderItemStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      val item = reader.readObject(RESPONSE_FIELDS[3], OrderDeliveryDataOrderItemItemReader)!!
      // Both nested objects are required; if either is null, !! throws NullPointerException out of
      // invoke.
      val currentItem = reader.readObject(RESPONSE_FIELDS[4], OrderDeliveryDataOrderItemCurrentItemReader)!!
      return OrderDeliveryDataOrderItem(__typename, id, status, item, currentItem)
    }
  }
}
