/*
 * Serializes a list of FilterInput values as a GraphQL list variable, writing each item as an
 * object through that item's own marshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.FilterInput

public class CollectionProductsFilterListWriter(
  private val `value`: List<FilterInput>
) : InputFieldWriter.ListWriter {
  public override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (listItem in `value`) {
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
