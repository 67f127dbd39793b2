/*
 * Builds the query's top-level data by reading its first declared response field as a nested
 * object and parsing that object into the express pickup value.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpressPickupQueryResponseFieldMapper : ResponseFieldMapper<ExpressPickupQuery.Data> {
  override fun map(responseReader: ResponseReader): ExpressPickupQuery.Data {
    return ExpressPickupQuery.Data(
      expressPickup = responseReader.readObject(ExpressPickupQuery.Data.RESPONSE_FIELDS[0]) {
          // The trailing !! makes an absent or null express pickup object throw rather than
          // produce data.
          ExpressPickupQuery.ExpressPickup.invoke(it)
        }!!
    )
  }
}
