/*
 * Reads one RetailerCollection element of a list by opening it as an object and passing its field
 * parsing to RetailerCollectionObjectReader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.RetailerCollection

internal object RetailerCollectionListItemReader :
    Function1<ResponseReader.ListItemReader, RetailerCollection> {
  override fun invoke(reader: ResponseReader.ListItemReader): RetailerCollection =
      reader.readObject<RetailerCollection> { reader ->
        RetailerCollectionObjectReader(reader)
      }
}
