/*
 * Reads a ViewSection4 from a response: five strings, of which only the first and fifth are
 * required, plus an optional ReturnPolicy built by ReturnPolicyReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object OrderIssuesReturnViewSectionReader :
    Function1<ResponseReader, GetOrderDeliveryByIdQuery.ViewSection4> {
  private val RESPONSE_FIELDS: Array<ResponseField>

  init {
    RESPONSE_FIELDS = GetOrderDeliveryByIdQuery.ViewSection4.RESPONSE_FIELDS
  }

  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ViewSection4 {
    // Fields 1 to 3 and the return policy carry no !!, so a missing value becomes null instead of
    // throwing.
    return GetOrderDeliveryByIdQuery.ViewSection4(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4])!!,
        reader.readObject<GetOrderDeliveryByIdQuery.ReturnPolicy>(RESPONSE_FIELDS[5], ReturnPolicyReader))
  }
}
