/*
 * Supplies the query's variables to the request, writing its postalCode as a string input named
 * postalCode.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class BuyItAgainViewLayoutQueryVariablesMarshaller(
    private val query: BuyItAgainViewLayoutQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("postalCode", query.postalCode)
  }
}
