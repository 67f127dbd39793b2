/*
 * Emits an ItemVariantGroup field by field under RESPONSE_FIELDS entries 0 to 4, passing both
 * lists to the singleton list writers and the view section to that object's own marshaller.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes the fields of an [ItemVariantGroupQuery.ItemVariantGroup] to a response. */
class ItemVariantGroupMarshaller(
  private val source: ItemVariantGroupQuery.ItemVariantGroup,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.ItemVariantGroup.RESPONSE_FIELDS[0], source.__typename)
    // The cast exists because writeCustom takes a CustomTypeField, so entry 1 must be declared as
    // one or this throws ClassCastException; the id is then encoded through that field's custom
    // type.
    writer.writeCustom(ItemVariantGroupQuery.ItemVariantGroup.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, source.id)
    writer.writeList(ItemVariantGroupQuery.ItemVariantGroup.RESPONSE_FIELDS[2], source.dimensions,
            DimensionListWriter.INSTANCE)
    writer.writeList(ItemVariantGroupQuery.ItemVariantGroup.RESPONSE_FIELDS[3], source.itemVariants,
            ItemVariantListWriter.INSTANCE)
    writer.writeObject(ItemVariantGroupQuery.ItemVariantGroup.RESPONSE_FIELDS[4],
            source.viewSection.marshaller)
  }
}
