/*
 * Writes an ItemData.ViewSection1 as four response fields: the __typename, an optional warning
 * icon object, the out-of-stock call-to-action string and the stock level label string.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(private val section: ItemData.ViewSection1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        // When warningIconImage is null, run is skipped and null is passed, so this field is
        // written as null instead of as a nested object.
        writer.writeObject(ItemData.ViewSection1.RESPONSE_FIELDS[1],
            section.warningIconImage?.run { WarningIconImageMarshaller(this) })
        writer.writeString(ItemData.ViewSection1.RESPONSE_FIELDS[2], section.outOfStockCtaString)
        writer.writeString(ItemData.ViewSection1.RESPONSE_FIELDS[3], section.stockLevelLabelString)
    }
}
