/*
 * Describes one special request as a GraphQL input object and serializes it through an Apollo
 * InputFieldMarshaller. The four required properties are written on every call. Each Input-wrapped
 * property is written only when it is defined, so an absent value leaves its key out instead of
 * sending null.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SpecialRequestsSpecialRequest(
  val name: String,
  val unitType: String,
  val productType: String?,
  val retailerId: Int,
  val costUnit: Input<String> = Input.absent(),
  val userDescription: Input<String> = Input.absent(),
  val remoteImageUrl: Input<String> = Input.absent(),
  val originalSearchId: Input<String> = Input.absent(),
  val departmentId: Input<String> = Input.absent(),
  val costPricePerUnit: Input<Double> = Input.absent(),
  val alcoholic: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("name", name)
    writer.writeString("unitType", unitType)
    // productType is nullable but not wrapped in Input, so a null is still written under its key
    // rather than omitted.
    writer.writeString("productType", productType)
    writer.writeInt("retailerId", retailerId)
    if (costUnit.defined) {
      writer.writeString("costUnit", costUnit.value)
    }
    if (userDescription.defined) {
      writer.writeString("userDescription", userDescription.value)
    }
    if (remoteImageUrl.defined) {
      writer.writeString("remoteImageUrl", remoteImageUrl.value)
    }
    if (originalSearchId.defined) {
      writer.writeString("originalSearchId", originalSearchId.value)
    }
    if (departmentId.defined) {
      // departmentId goes through writeCustom with CustomType.ID rather than writeString, so it is
      // encoded as that custom scalar.
      writer.writeCustom("departmentId", CustomType.ID, departmentId.value)
    }
    if (costPricePerUnit.defined) {
      writer.writeDouble("costPricePerUnit", costPricePerUnit.value)
    }
    if (alcoholic.defined) {
      writer.writeBoolean("alcoholic", alcoholic.value)
    }
  }
}
