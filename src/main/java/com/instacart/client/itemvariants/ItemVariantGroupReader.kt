/*
 * Builds an ItemVariantGroup from an Apollo response by reading five fields by their index in
 * RESPONSE_FIELDS. Dimensions, item variants and the view section each go to their own reader
 * object, so this reader only puts the results together. Every field is required, and any null
 * read throws through !!.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.itemvariants.ItemVariantGroupQuery.Dimension
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ItemVariant
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ItemVariantGroup
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ViewSection2

internal object ItemVariantGroupReader : Function1<ResponseReader, ItemVariantGroup> {
  override fun invoke(reader: ResponseReader): ItemVariantGroup {
    val __typename = reader.readString(ItemVariantGroup.RESPONSE_FIELDS[0])!!
    val id = reader.readCustomType<String>(ItemVariantGroup.RESPONSE_FIELDS[1] as
        ResponseField.CustomTypeField)!!
    // Both the list and each of its elements must be non-null: the map with !! turns
    // List<Dimension?> into List<Dimension> and throws on the first null element.
    val dimensions = reader.readList<Dimension>(ItemVariantGroup.RESPONSE_FIELDS[2]) {
      it.readObject<Dimension> { reader ->
        DimensionReader.invoke(reader)
      }
    }!!.map { it!! }
    val itemVariants = reader.readList<ItemVariant>(ItemVariantGroup.RESPONSE_FIELDS[3]) {
      it.readObject<ItemVariant> { reader ->
        ItemVariantReader.invoke(reader)
      }
    }!!.map { it!! }
    // The group's view section uses the ViewSection2 type and reader, not the ViewSection type
    // that sorted options use.
    val viewSection = reader.readObject<ViewSection2>(ItemVariantGroup.RESPONSE_FIELDS[4]) { reader ->
      ViewSection2Reader.invoke(reader)
    }!!
    return ItemVariantGroup(
        __typename,
        id,
        dimensions,
        itemVariants,
        viewSection
      )
  }
}
