/*
 * Reads one retailer id list element as the ID custom scalar, returning null when the element is
 * null.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

object RetailerIdReader : Function1<ResponseReader.ListItemReader, String?> {
  override fun invoke(reader: ResponseReader.ListItemReader): String? = reader.readCustomType<String>(CustomType.ID)
}
