/*
 * Emits four fields by index: two plain strings, a custom-typed dimension id and a nested object,
 * which is written by the view section's own marshaller.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes the fields of an [ItemVariantGroupQuery.SortedOption] to a response. */
class SortedOptionMarshaller(
  private val source: ItemVariantGroupQuery.SortedOption,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.SortedOption.RESPONSE_FIELDS[0], source.__typename)
    // Entry 1 must be declared as a CustomTypeField, otherwise the cast throws ClassCastException;
    // writeCustom then encodes dimensionId through that field's custom type.
    writer.writeCustom(ItemVariantGroupQuery.SortedOption.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            source.dimensionId)
    writer.writeString(ItemVariantGroupQuery.SortedOption.RESPONSE_FIELDS[2], source.dimensionValue)
    writer.writeObject(ItemVariantGroupQuery.SortedOption.RESPONSE_FIELDS[3],
            source.viewSection.marshaller)
  }
}
