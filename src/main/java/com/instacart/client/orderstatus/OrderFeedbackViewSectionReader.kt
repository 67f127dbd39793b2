/*
 * Exposes DeliveryQuery.ViewSection7.invoke as a singleton (ResponseReader) -> ViewSection7
 * function, so it can be passed as a function value.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderFeedbackViewSectionReader : (ResponseReader) -> DeliveryQuery.ViewSection7 {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection7 {
        return DeliveryQuery.ViewSection7.invoke(reader)
    }
}
