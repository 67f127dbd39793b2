/*
 * Wraps DeliveryQuery.Actions.invoke in a singleton function object, usable wherever a
 * (ResponseReader) -> Actions is expected.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderStatusActionsReader : (ResponseReader) -> DeliveryQuery.Actions {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.Actions {
        return DeliveryQuery.Actions.invoke(reader)
    }
}
