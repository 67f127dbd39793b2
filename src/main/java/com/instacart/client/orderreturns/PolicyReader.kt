/*
 * Reads a policy object's type name and one label string, both required, from RESPONSE_FIELDS
 * indexes 0 and 1.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object PolicyReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.Policy> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.Policy {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Policy.RESPONSE_FIELDS[0])!!
    // The value is held in a local named policy but passed on as policyLabelString.
    val policy = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.Policy.RESPONSE_FIELDS[1])!!
    return GetOrderIssuesReturnDetailsLayoutQuery.Policy(
      __typename = __typename,
      policyLabelString = policy
    )
  }
}
