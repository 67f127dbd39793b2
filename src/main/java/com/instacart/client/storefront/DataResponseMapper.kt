/*
 * Builds the query's Data from a response reader. The placement list and the view layout are both
 * required, so a null list, a null list item or a null layout throws instead of being kept.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<StorefrontPlacementsQuery.Data> {
  override fun map(responseReader: ResponseReader): StorefrontPlacementsQuery.Data {
    val field0 = responseReader.readList(StorefrontPlacementsQuery.Data.RESPONSE_FIELDS[0], ListItemStorefrontPlacementReader)!!
        .map { it!! }
    val field1 = responseReader.readObject(StorefrontPlacementsQuery.Data.RESPONSE_FIELDS[1], ViewLayoutReader)!!
    return StorefrontPlacementsQuery.Data(
        storefrontPlacements = field0,
        viewLayout = field1,
    )
  }
}
