/*
 * Writes an ItemDetail back through a ResponseWriter, mirroring DataItemDetailReader field by
 * field and delegating nested objects to their marshallers.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.ItemDetail

class ItemDetailMarshaller(private val detail: ItemDetailQuery.ItemDetail) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemDetail.RESPONSE_FIELDS[0], detail.__typename)
        // The id is a custom scalar, so it needs the cast to CustomTypeField and writeCustom
        // instead of writeString.
        writer.writeCustom(ItemDetail.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, detail.id)
        writer.writeString(ItemDetail.RESPONSE_FIELDS[2], detail.shareLink)
        // itemEbt is optional: a null value is written as a null object, otherwise
        // ItemEbtMarshaller writes it.
        writer.writeObject(ItemDetail.RESPONSE_FIELDS[3], detail.itemEbt?.let { ebt -> ItemEbtMarshaller(ebt) })
        // viewSection is not null-checked here, so it is always wrapped in ViewSection1Marshaller.
        writer.writeObject(ItemDetail.RESPONSE_FIELDS[4], detail.viewSection.let { section -> ViewSection1Marshaller(section) })
    }
}
