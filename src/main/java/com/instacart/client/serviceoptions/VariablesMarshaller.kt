/*
 * Serializes ServiceOptionsQuery's variables into an input writer. retailerId, cartContext and
 * serviceType are written on every call, while addressId, retailerLocationId and groupBy are
 * written only when their optional input is defined.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesMarshaller(
    private val query: ServiceOptionsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("retailerId", CustomType.ID, query.retailerId)
    // An undefined optional skips the write call entirely, but a defined one is passed through
    // even when its value is null.
    if (query.addressId.defined) {
      writer.writeCustom("addressId", CustomType.ID, query.addressId.value)
    }
    if (query.retailerLocationId.defined) {
      writer.writeCustom("retailerLocationId", CustomType.ID, query.retailerLocationId.value)
    }
    writer.writeObject("cartContext", query.cartContext.marshaller())
    writer.writeString("serviceType", query.serviceType.rawValue)
    if (query.groupBy.defined) {
      writer.writeString("groupBy", query.groupBy.value?.rawValue)
    }
  }
}
