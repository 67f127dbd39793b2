/*
 * Writes each delivery appeasement in the list as an object through its marshaller, and writes no
 * items when the list is null.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal val DeliveryAppeasementsListWriter:
    (List<OrderDeliveryNotificationData.DeliveryAppeasement>?, ResponseWriter.ListItemWriter) -> Unit =
    { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(DeliveryAppeasementMarshaller(it)) }
    }
