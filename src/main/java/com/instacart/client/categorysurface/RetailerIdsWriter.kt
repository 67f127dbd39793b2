/*
 * Writes each retailer ID string as an ID custom scalar; CategorySurfaceMarshaller uses it as the
 * element writer for retailerIds.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

internal object RetailerIdsWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(listItems: List<String>?, writer: ResponseWriter.ListItemWriter) {
    // A null list writes no elements.
    listItems?.forEach { listItem ->
      writer.writeCustom(CustomType.ID, listItem)
    }
  }
}
