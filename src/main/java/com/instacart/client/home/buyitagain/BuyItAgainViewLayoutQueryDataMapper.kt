/*
 * Turns an Apollo response into the query's Data by reading one ViewLayout object.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.Data
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewLayout

class BuyItAgainViewLayoutQueryDataMapper : ResponseFieldMapper<Data> {
  /**
   * Reads RESPONSE_FIELDS[0] with DataViewLayoutReader; the !! throws if the layout is absent or
   * null, so Data is never built without one.
   */
  override fun map(responseReader: ResponseReader) = Data(
      viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0],
          DataViewLayoutReader)!!)
}
