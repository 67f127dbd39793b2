/*
 * Builds an OrderChangesQuery.OrderItem by reading thirteen fields in RESPONSE_FIELDS order and
 * passing them by position to the constructor. It hands the nested objects to CurrentItemReader,
 * ItemReader, SubstituteReader and OrderItemViewSectionReader, and OrderItemsListItemReader calls
 * it for each list element.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import org.threeten.bp.Instant

object OrderItemReader : (ResponseReader) -> OrderChangesQuery.OrderItem {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderItem {
    // Required fields are the leading string, the boolean, the current item, the item, the status
    // string and the view section. The two custom scalars are read as Any and cast to non-null
    // String, so a null there fails the cast. The two doubles, the string between them, the
    // Instant timestamp and the substitute may all be null. safeValueOf converts the status
    // string.
    return OrderChangesQuery.OrderItem(
        reader.readString(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[0])!!,
        reader.readBoolean(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[1])!!,
        reader.readObject<OrderChangesQuery.CurrentItem>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[2]) {
          reader -> CurrentItemReader.invoke(reader)
        }!!,
        reader.readCustomType<Any>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField) as String,
        reader.readCustomType<Any>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField) as String,
        reader.readObject<OrderChangesQuery.Item>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[5]) {
          reader -> ItemReader.invoke(reader)
        }!!,
        reader.readDouble(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[6]),
        reader.readString(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[7]),
        reader.readDouble(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[8]),
        OrdersOrderItemStatus.safeValueOf(reader.readString(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[9])!!),
        reader.readCustomType<Any>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[10] as
            ResponseField.CustomTypeField) as Instant?,
        reader.readObject<OrderChangesQuery.Substitute>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[11])
            {
          // The substitute has no `!!`, so an item without one keeps a null substitute.
          reader -> SubstituteReader.invoke(reader)
        },
        reader.readObject<OrderChangesQuery.ViewSection>(OrderChangesQuery.OrderItem.RESPONSE_FIELDS[12])
            {
          // The view section is required, unlike the substitute just before it.
          reader -> OrderItemViewSectionReader.invoke(reader)
        }!!
    )
  }
}
