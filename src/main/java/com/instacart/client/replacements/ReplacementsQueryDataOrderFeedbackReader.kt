package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one OrderFeedback; every field except nested nullable ones must be present or !! throws.
 */
object ReplacementsQueryDataOrderFeedbackReader: (ResponseReader) -> ReplacementsQuery.OrderFeedback {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.OrderFeedback {
        val __typename = reader.readString(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[0])!!
        // legacyId is read as a custom scalar, so RESPONSE_FIELDS[1] must be a CustomTypeField or
        // the cast fails.
        val legacyId = reader.readCustomType<String>(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val showTip = reader.readBoolean(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[2])!!
        val requiresOrderFeedback = reader.readBoolean(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[3])!!
        val viewSection = reader.readObject<ReplacementsQuery.ViewSection>(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[4], ReplacementsQueryOrderFeedbackViewSectionReader)!!
        // The nested reader shadows the outer reader and reads ReplacementRating1 fields at their
        // own indexes.
        val replacementRating = reader.readObject<ReplacementsQuery.ReplacementRating1>(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[5]) { reader ->
            val id = reader.readString(ReplacementsQuery.ReplacementRating1.RESPONSE_FIELDS[0])!!
            val viewSection = reader.readObject<ReplacementsQuery.ViewSection1>(ReplacementsQuery.ReplacementRating1.RESPONSE_FIELDS[1], ReplacementsQueryReplacementRating1ViewSectionReader)!!
            ReplacementsQuery.ReplacementRating1(
                __typename = id,
                viewSection = viewSection
            )
        }!!
        return ReplacementsQuery.OrderFeedback(
            __typename = __typename,
            legacyId = legacyId,
            showTip = showTip,
            requiresOrderFeedback = requiresOrderFeedback,
            viewSection = viewSection,
            replacementRating = replacementRating
        )
    }
    
}
