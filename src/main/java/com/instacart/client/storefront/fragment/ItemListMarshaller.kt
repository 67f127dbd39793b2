/*
 * Writes an ItemList into a ResponseWriter field by field in RESPONSE_FIELDS order, handing the
 * two object fields to DataQueryMarshaller and ViewSectionMarshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemListMarshaller(val list: ItemList) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(field = ItemList.RESPONSE_FIELDS[0], value = list.__typename)
        writer.writeString(field = ItemList.RESPONSE_FIELDS[1], value = list.cta)
        // These indices must match ItemList.RESPONSE_FIELDS; a shifted index would write a value
        // under the wrong field definition.
        writer.writeObject(field = ItemList.RESPONSE_FIELDS[2], marshaller = DataQueryMarshaller(list.dataQuery))
        // The cast assumes index 3 stays the ID custom-type field; if it does not, the cast throws
        // ClassCastException.
        writer.writeCustom(field = ItemList.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, value = list.id)
        writer.writeString(field = ItemList.RESPONSE_FIELDS[4], value = list.subTitle)
        writer.writeString(field = ItemList.RESPONSE_FIELDS[5], value = list.title)
        writer.writeObject(field = ItemList.RESPONSE_FIELDS[6], marshaller = ViewSectionMarshaller(list.viewSection))
        writer.writeString(field = ItemList.RESPONSE_FIELDS[7], value = list.disclaimer)
    }
}
