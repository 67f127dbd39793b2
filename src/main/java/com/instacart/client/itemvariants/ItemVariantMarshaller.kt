/*
 * Serializes an ItemVariant into an Apollo ResponseWriter, writing its two string lists and its
 * optional item in RESPONSE_FIELDS index order.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ItemVariant

class ItemVariantMarshaller(private val variant: ItemVariant) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariant.RESPONSE_FIELDS[0], variant.__typename)
    writer.writeList(ItemVariant.RESPONSE_FIELDS[1], variant.dimensionIds, DimensionIdsWriter)
    // The values list goes through ItemVariantStringListWriter.INSTANCE, while the ids use the
    // DimensionIdsWriter object.
    writer.writeList(ItemVariant.RESPONSE_FIELDS[2], variant.dimensionValues,
        ItemVariantStringListWriter.INSTANCE)
    // The item is nullable, so a null item gives writeObject no marshaller for this field.
    writer.writeObject(ItemVariant.RESPONSE_FIELDS[3], variant.item?.marshaller)
  }
}
