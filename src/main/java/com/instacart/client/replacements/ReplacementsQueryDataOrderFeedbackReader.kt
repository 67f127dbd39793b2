package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object ReplacementsQueryDataOrderFeedbackReader: (ResponseReader) -> ReplacementsQuery.OrderFeedback {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.OrderFeedback = ReplacementsQuery.OrderFeedback(reader)
}
