/*
 * Builds an OrderChanges from the two string fields at RESPONSE_FIELDS indexes 0 and 1; both are
 * required, so a null throws.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal val OrderChangesReader: (ResponseReader) -> OrderDeliveryNotificationData.OrderChanges = { reader ->
    val well = OrderDeliveryNotificationData.OrderChanges.RESPONSE_FIELDS
    OrderDeliveryNotificationData.OrderChanges(
        reader.readString(well[0])!!,
        reader.readString(well[1])!!
    )
}
