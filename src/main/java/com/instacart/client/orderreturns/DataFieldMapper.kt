/*
 * Builds the query's Data from a ResponseReader by reading three fields in RESPONSE_FIELDS index
 * order, each decoded by its own reader object.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.Data

class DataFieldMapper() : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data {
      val fields = Data.RESPONSE_FIELDS
      val orderDelivery = responseReader.readObject<GetOrderDeliveryByIdQuery.OrderDelivery>(fields[0]) { OrderDeliveryReader.invoke(it)
      }!!
      val orderDeliveryReturns = responseReader.readList<GetOrderDeliveryByIdQuery.OrderDeliveryReturn>(fields[1]){ reader ->
          reader.readObject<GetOrderDeliveryByIdQuery.OrderDeliveryReturn> {
            OrderDeliveryReturnReader.invoke(it)
          }
      }!!.map { it!! }
    // Unlike the first two fields, this one has no non-null assertion and may reach Data as null.
    val orderIssuesReturnInfo = responseReader.readObject(Data.RESPONSE_FIELDS[2]) { reader -> OrderIssuesReturnInfoReader.invoke(reader) }
      return Data(orderDelivery, orderDeliveryReturns, orderIssuesReturnInfo )
  }
}
