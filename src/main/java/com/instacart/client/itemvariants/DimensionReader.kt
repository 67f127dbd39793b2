/*
 * Builds a Dimension by reading five fields by index from RESPONSE_FIELDS, and hands the nested
 * sorted options and the view section to those types' own reader functions.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [ItemVariantGroupQuery.Dimension] from a response object. */
internal object DimensionReader : Function1<ResponseReader, ItemVariantGroupQuery.Dimension> {
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.Dimension {
    val fields = ItemVariantGroupQuery.Dimension.RESPONSE_FIELDS
    // All five fields are treated as required: if the response lacks any of them, the !! on its
    // read throws a NullPointerException.
    val __typename = reader.readString(fields[0])!!
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    val content = reader.readString(fields[2])!!
    // The list and each of its entries must be present; the map with !! turns List<SortedOption?>
    // into List<SortedOption> and throws on any null entry.
    val sortedOptions = reader.readList<ItemVariantGroupQuery.SortedOption>(fields[3]) { listItemReader ->
      listItemReader.readObject<ItemVariantGroupQuery.SortedOption> { optionReader ->
        ItemVariantGroupQuery.SortedOption.invoke(optionReader)
      }
    }!!.map { it!! }
    val viewSection = reader.readObject<ItemVariantGroupQuery.ViewSection1>(fields[4]) { sectionReader ->
      ItemVariantGroupQuery.ViewSection1.invoke(sectionReader)
    }!!
    return ItemVariantGroupQuery.Dimension(
      __typename,
      id,
      content,
      sortedOptions,
      viewSection
    )
  }
}
