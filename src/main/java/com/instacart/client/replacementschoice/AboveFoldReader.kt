/*
 * Builds an AboveFold from an Apollo ResponseReader, reversing AboveFoldMarshaller;
 * GetOrderItemIdsByRiskReader uses it to read each aboveFold list entry.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AboveFoldReader : Function1<ResponseReader, GoldilocksReplacementsQuery.AboveFold> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.AboveFold {
        // If either field is missing from the response, its non-null assertion throws
        // NullPointerException.
        return GoldilocksReplacementsQuery.AboveFold(
            __typename = reader.readString(GoldilocksReplacementsQuery.AboveFold.RESPONSE_FIELDS[0])!!,
            orderItemId = reader.readCustomType<String>(GoldilocksReplacementsQuery.AboveFold.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
    }
}
