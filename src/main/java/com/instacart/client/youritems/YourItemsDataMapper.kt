/*
 * Maps the top-level query response to Data by reading the single object field RESPONSE_FIELDS[0]
 * with ViewLayoutReader; a null object throws NullPointerException through !!.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.youritems.YourItemsLayoutQuery.Data
import com.instacart.client.youritems.YourItemsLayoutQuery.ViewLayout

class YourItemsDataMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data(
      responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0],
          ViewLayoutReader)!!)
}
