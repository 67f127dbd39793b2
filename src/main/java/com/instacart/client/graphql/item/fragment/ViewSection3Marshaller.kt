/*
 * Writes an ItemData.ViewSection3 as ten response fields in index order. These are the __typename,
 * a nested item image, a run of variant and label strings, and the custom tracking properties.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3Marshaller(private val section: ItemData.ViewSection3) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[0], section.__typename)
        // itemImage is passed with no null check, so this field is always written as a nested
        // object through ItemImageMarshaller.
        writer.writeObject(ItemData.ViewSection3.RESPONSE_FIELDS[1], ItemImageMarshaller(section.itemImage))
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[2], section.quantityAttributesVariant)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[3], section.itemCardRatingVariant)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[4], section.lowStockVariant)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[5], section.fullBleedImageVariant)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[6], section.itemCardHideQuickAddPriceVariant)
        // writeCustom needs a CustomTypeField, so field 7 is cast to one. The cast throws
        // ClassCastException if RESPONSE_FIELDS[7] is any other kind of field.
        writer.writeCustom(ItemData.ViewSection3.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, section.trackingProperties)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[8], section.servingSizeString)
        writer.writeString(ItemData.ViewSection3.RESPONSE_FIELDS[9], section.requestAddString)
    }
}
