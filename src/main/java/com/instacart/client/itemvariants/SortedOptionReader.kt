/*
 * Builds a SortedOption from an Apollo response by reading the type name, id, label and view
 * section by their index in RESPONSE_FIELDS. Every field is required, and a null throws through
 * !!. The view section is read by ViewSectionReader into a ViewSection.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.itemvariants.ItemVariantGroupQuery.SortedOption
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ViewSection

internal object SortedOptionReader : Function1<ResponseReader, SortedOption> {
  override fun invoke(reader: ResponseReader): SortedOption {
    val __typename = reader.readString(SortedOption.RESPONSE_FIELDS[0])!!
    // The id is a custom scalar read as a String, so its field is cast to CustomTypeField.
    val id = reader.readCustomType<String>(SortedOption.RESPONSE_FIELDS[1] as
        ResponseField.CustomTypeField)!!
    val label = reader.readString(SortedOption.RESPONSE_FIELDS[2])!!
    val viewSection = reader.readObject<ViewSection>(SortedOption.RESPONSE_FIELDS[3]) { reader ->
      ViewSectionReader.invoke(reader)
    }!!
    return SortedOption(
        __typename,
        id,
        label,
        viewSection
      )
  }
}
