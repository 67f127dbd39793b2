/*
 * Serializes an AboveFold through an Apollo ResponseWriter: its type name, then its order item id,
 * each keyed by the matching RESPONSE_FIELDS entry.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AboveFoldMarshaller(
    private val fold: GoldilocksReplacementsQuery.AboveFold,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GoldilocksReplacementsQuery.AboveFold.RESPONSE_FIELDS[0], fold.__typename)
        // Index 1 is assumed to be a CustomTypeField; if it is not, the cast throws
        // ClassCastException.
        writer.writeCustom(GoldilocksReplacementsQuery.AboveFold.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, fold.orderItemId)
    }
}
