/*
 * Reads an OrderItem, taking its id as a custom scalar and passing the current item to
 * CurrentItemReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderItemReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.OrderItem> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.OrderItem {
    val fields = GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // readCustomType needs a CustomTypeField, so fields[1] is cast to one; the resulting String id
    // is required.
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    val name = reader.readString(fields[2])
    val price = reader.readDouble(fields[3])
    val quantity = reader.readDouble(fields[4])
    val currentItem = reader.readObject<GetOrderDeliveryByIdQuery.CurrentItem>(fields[5])
        {
      CurrentItemReader.invoke(it)
    }!!
    // fields[2], fields[3] and fields[4] go into selectedQuantityType, selectedQuantityValue and
    // pickedQuantityValue, and all three may be null.
    return GetOrderDeliveryByIdQuery.OrderItem(
      __typename = __typename,
      id = id,
      selectedQuantityType = name,
      selectedQuantityValue = price,
      pickedQuantityValue = quantity,
      currentItem = currentItem
    )
  }
}
