/*
 * Builds AppeasementQuery.Data from an Apollo response by reading the first declared response
 * field as an OrderDelivery object and wrapping it.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AppeasementQueryResponseFieldMapper : ResponseFieldMapper<AppeasementQuery.Data> {
  override fun map(responseReader: ResponseReader): AppeasementQuery.Data {
    // The !! makes a null orderDelivery throw instead of returning Data.
    val orderDelivery = responseReader.readObject<AppeasementQuery.OrderDelivery>(AppeasementQuery.Data.RESPONSE_FIELDS[0])
    { reader ->
        AppeasementQuery.OrderDelivery(reader)
    }!!

    return AppeasementQuery.Data(orderDelivery)
  }
}
