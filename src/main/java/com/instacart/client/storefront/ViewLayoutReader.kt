/*
 * Builds a ViewLayout from its typename and three nested objects, each read through its own
 * mapper.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.StorefrontPlacementsQuery.ViewLayout

object ViewLayoutReader : (ResponseReader) -> ViewLayout {

  override fun invoke(reader: ResponseReader): ViewLayout {
    // All four values are required. A missing one makes !! throw a NullPointerException, so a
    // partly read layout is never returned.
    return ViewLayout(reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!, reader.readObject(ViewLayout.RESPONSE_FIELDS[1],
        ViewLayoutItemsReader)!!, reader.readObject(ViewLayout.RESPONSE_FIELDS[2], StorefrontResponseMapper)!!,
        reader.readObject(ViewLayout.RESPONSE_FIELDS[3], StoreShopResponseMapper)!!)
  }
}
