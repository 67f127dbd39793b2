/*
 * Reads one list element as a String through the CustomType.ID scalar, the same scalar that
 * RetailerIdsWriter writes.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object RetailerIdReader : Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String =
      reader.readCustomType<String>(CustomType.ID)
}
