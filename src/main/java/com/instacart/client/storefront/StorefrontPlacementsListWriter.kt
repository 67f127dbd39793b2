/*
 * Writes a possibly null list of placements, one object per element, each through a
 * StorefrontPlacementMarshaller.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.StorefrontPlacement

object StorefrontPlacementsListWriter : Function2<List<StorefrontPlacement>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(`value`: List<StorefrontPlacement>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Both a null list and an empty one write no items.
    if (`value` != null) {
      for (it in `value`) {
        listItemWriter.writeObject(StorefrontPlacementMarshaller(it))
      }
    }
  }
}
