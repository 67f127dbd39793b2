/*
 * Builds the query's Data from an Apollo ResponseReader by reading the object at the first
 * response field and turning each nested reader into an AvailablePromotionsService. The !! makes a
 * missing or null object throw instead of producing Data.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<AvailablePromotionsServiceQuery.Data> {
  override fun map(reader: ResponseReader): AvailablePromotionsServiceQuery.Data {
    return AvailablePromotionsServiceQuery.Data(reader.readObject(AvailablePromotionsServiceQuery.Data.RESPONSE_FIELDS[0],
        object : ResponseReader.ObjectReader<AvailablePromotionsServiceQuery.AvailablePromotionsService> {
      override fun read(reader: ResponseReader): AvailablePromotionsServiceQuery.AvailablePromotionsService {
        return AvailablePromotionsServiceQuery.AvailablePromotionsService.invoke(reader)
      }
    })!!
    )
  }
}
