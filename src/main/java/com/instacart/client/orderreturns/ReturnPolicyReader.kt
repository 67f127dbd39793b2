/*
 * Reads a ReturnPolicy from a ResponseReader: typename, title and a list of policy sections, with
 * each section decoded by ReturnPolicyPolicySectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object ReturnPolicyReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.ReturnPolicy> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ReturnPolicy {
    val fields = GetOrderDeliveryByIdQuery.ReturnPolicy.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!

    val title = reader.readString(fields[1])!!
    val sections = reader.readList<GetOrderDeliveryByIdQuery.PolicySection>(fields[2]) { reader ->
      reader.readObject<GetOrderDeliveryByIdQuery.PolicySection> {
        ReturnPolicyPolicySectionReader.invoke(
          it
        )
      }
    }!!.map { it!! }
    return GetOrderDeliveryByIdQuery.ReturnPolicy(
      __typename,
      title,
      sections
    )
  }
}
