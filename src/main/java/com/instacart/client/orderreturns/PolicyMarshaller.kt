/*
 * Writes a Policy into a ResponseWriter as two strings, the typename and then the policy label,
 * each keyed by the RESPONSE_FIELDS entry at the same index.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.Policy

class PolicyMarshaller(
  private val policy: Policy
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Policy.RESPONSE_FIELDS[0], policy.__typename)
    writer.writeString(Policy.RESPONSE_FIELDS[1], policy.policyLabelString)
  }
}
