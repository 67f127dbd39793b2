/*
 * Writes an ItemList.ViewSection: __typename as a string, then trackingProperties as the JSON
 * custom scalar. That field's entry must remain a CustomTypeField for the cast to succeed.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(val section: ItemList.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(field = ItemList.ViewSection.RESPONSE_FIELDS[0], value = section.__typename)
        writer.writeCustom(field = ItemList.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value = section.trackingProperties)
    }
}
