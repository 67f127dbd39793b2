/*
 * Wraps DeliveryQuery.ContextualPrompt.invoke in a singleton function object, usable wherever a
 * (ResponseReader) -> ContextualPrompt is expected.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderStatusContextualPromptReader : (ResponseReader) -> DeliveryQuery.ContextualPrompt {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.ContextualPrompt {
        return DeliveryQuery.ContextualPrompt.invoke(reader)
    }
}
