/*
 * Turns a ResponseReader into ReplacementsQuery.Data by reading fields 0 to 2 and wrapping each
 * nested reader in its type's constructor.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<ReplacementsQuery.Data> {
  override fun map(responseReader: ResponseReader): ReplacementsQuery.Data {
    return ReplacementsQuery.Data(
      viewLayout = responseReader.readObject(ReplacementsQuery.Data.RESPONSE_FIELDS[0]) { ReplacementsQuery.ViewLayout(it) }!!,
      orderFeedback = responseReader.readObject(ReplacementsQuery.Data.RESPONSE_FIELDS[1]) { ReplacementsQuery.OrderFeedback(it) },
      orderDelivery = responseReader.readObject(ReplacementsQuery.Data.RESPONSE_FIELDS[2]) { ReplacementsQuery.OrderDelivery(it) }!!
    )
  }
}
