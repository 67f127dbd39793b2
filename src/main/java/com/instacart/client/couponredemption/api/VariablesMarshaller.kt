/*
 * Writes the query's input variables for Apollo through an InputFieldWriter.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: RedeemClickToRedeemCouponQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // jwtToken is the only variable written, and it goes under the key "jwtToken".
    writer.writeString("jwtToken", query.jwtToken)
  }
}
