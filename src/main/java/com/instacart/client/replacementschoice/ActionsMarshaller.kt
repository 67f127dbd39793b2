/*
 * Serializes an Actions object through an Apollo ResponseWriter as five strings: its type name and
 * four display strings, at RESPONSE_FIELDS indices 0 to 4.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
    private val actions: GoldilocksReplacementsQuery.Actions,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GoldilocksReplacementsQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
        // Each index must match the field order; a swapped index writes the value under the wrong
        // key.
        writer.writeString(GoldilocksReplacementsQuery.Actions.RESPONSE_FIELDS[1], actions.refundString)
        writer.writeString(GoldilocksReplacementsQuery.Actions.RESPONSE_FIELDS[2], actions.replaceString)
        writer.writeString(GoldilocksReplacementsQuery.Actions.RESPONSE_FIELDS[3], actions.accessibleOutOfStockString)
        writer.writeString(GoldilocksReplacementsQuery.Actions.RESPONSE_FIELDS[4], actions.outOfStockString)
    }
}
