/*
 * Writes a ReturnPolicy to a response writer as strings plus one list, each value paired with its
 * RESPONSE_FIELDS entry.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ReturnPolicyMarshaller(
  private val policy: GetOrderDeliveryByIdQuery.ReturnPolicy,
) : ResponseFieldMarshaller {
  /**
   * Each write uses the RESPONSE_FIELDS index for its value, so indexes 0 to 2 must stay aligned
   * with that array.
   */
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.ReturnPolicy.RESPONSE_FIELDS[0], policy.__typename)
    // titleString is written as a string field and may be null if its type allows.
    writer.writeString(GetOrderDeliveryByIdQuery.ReturnPolicy.RESPONSE_FIELDS[1], policy.titleString)
    // policySections are emitted in order via ReturnPolicySectionsWriter, after typename and
    // title.
    writer.writeList(GetOrderDeliveryByIdQuery.ReturnPolicy.RESPONSE_FIELDS[2], policy.policySections, ReturnPolicySectionsWriter)
  }
}
