/*
 * Serializes a Dimension into an Apollo ResponseWriter, writing its fields in the index order of
 * Dimension.RESPONSE_FIELDS, while the nested options and the view section are written by their
 * own marshallers.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.itemvariants.ItemVariantGroupQuery.Dimension

class DimensionMarshaller(private val dimension: Dimension) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Dimension.RESPONSE_FIELDS[0], dimension.__typename)
    // The id is a custom scalar, so its field must be cast to CustomTypeField before writeCustom
    // accepts it.
    writer.writeCustom(Dimension.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, dimension.id)
    writer.writeString(Dimension.RESPONSE_FIELDS[2], dimension.heading)
    // Each sorted option goes through SortedOptionsWriter, which calls that option's own
    // marshaller.
    writer.writeList(Dimension.RESPONSE_FIELDS[3], dimension.sortedOptions,
        SortedOptionsWriter)
    writer.writeObject(Dimension.RESPONSE_FIELDS[4], dimension.viewSection.marshaller)
  }
}
