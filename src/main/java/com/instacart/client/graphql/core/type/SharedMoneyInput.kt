/*
 * Serializes a money value as a GraphQL input object. The marshaller always writes both fields:
 * the currency code as a string and the amount as a double.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SharedMoneyInput(
  val currencyCode: String,
  val amount: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("currencyCode", this@SharedMoneyInput.currencyCode)
    writer.writeDouble("amount", this@SharedMoneyInput.amount)
  }
}
