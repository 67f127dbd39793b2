/*
 * Wraps DeliveryQuery.CurrentItem.invoke in a singleton function object, usable wherever a
 * (ResponseReader) -> CurrentItem is expected.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object CurrentItemReader : (ResponseReader) -> DeliveryQuery.CurrentItem {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.CurrentItem {
        return DeliveryQuery.CurrentItem.invoke(reader)
    }
}
