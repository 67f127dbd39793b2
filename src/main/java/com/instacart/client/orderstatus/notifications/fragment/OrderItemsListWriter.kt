/*
 * Writes each order item in the list as an object through OrderItemMarshaller, and leaves the item
 * writer untouched when the list is null.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal val OrderItemsListWriter:
    (List<OrderDeliveryNotificationData.OrderItem>?, ResponseWriter.ListItemWriter) -> Unit =
    { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(OrderItemMarshaller(it)) }
    }
