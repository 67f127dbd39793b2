/*
 * Writes a Promos object to an Apollo ResponseWriter as three strings: typename, subtitle and
 * title, in RESPONSE_FIELDS order.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PromosMarshaller(
    val promos: PromotionsInfoQuery.Promos
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[0], promos.__typename)
        // The indices, not the property names, decide where each value lands: subtitle goes to
        // index 1 and title to index 2.
        writer.writeString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[1], promos.subtitleString)
        writer.writeString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[2], promos.titleString)
    }
}
