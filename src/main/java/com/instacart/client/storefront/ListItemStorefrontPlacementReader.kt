/*
 * Reads one element of a placements list as an object and hands its fields to
 * StorefrontPlacementReader.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.StorefrontPlacementsQuery.StorefrontPlacement

object ListItemStorefrontPlacementReader : (ResponseReader.ListItemReader) -> StorefrontPlacement {

  override fun invoke(reader: ResponseReader.ListItemReader): StorefrontPlacement =
      reader.readObject(StorefrontPlacementReader)
}
