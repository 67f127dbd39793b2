/*
 * Builds the query's Data from an Apollo response by reading its first declared field as a nested
 * ViewLayout object.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CertifiedDeliveryHandoffLayoutQueryDataMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = with(CertifiedDeliveryHandoffLayoutQuery.Data.Companion) {
    // The !! makes a null view layout throw a NullPointerException rather than yield Data without
    // one.
    CertifiedDeliveryHandoffLayoutQuery.Data(
      responseReader.readObject<CertifiedDeliveryHandoffLayoutQuery.ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
        CertifiedDeliveryHandoffLayoutQuery.ViewLayout.invoke(reader)
      }!!
    )
  }
}
