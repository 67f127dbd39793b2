/*
 * Exposes DeliveryQuery.ViewSection6.invoke as a singleton (ResponseReader) -> ViewSection6
 * function, so it can be passed as a function value.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryViewSectionReader : (ResponseReader) -> DeliveryQuery.ViewSection6 {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection6 {
        return DeliveryQuery.ViewSection6.invoke(reader)
    }
}
