/*
 * Writes a DeliveryInfo value back into Apollo's response format as two strings: its typename and
 * its title text.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DeliveryInfoMarshaller(
    private val info: OrderSatisfactionHighlightsQuery.DeliveryInfo
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val `$fields` = OrderSatisfactionHighlightsQuery.DeliveryInfo.RESPONSE_FIELDS
        writer.writeString(`$fields`[0], info.__typename)
        // Index 1 must stay paired with titleString, because the RESPONSE_FIELDS order decides
        // which key each value is written under.
        writer.writeString(`$fields`[1], info.titleString)
    }
}
