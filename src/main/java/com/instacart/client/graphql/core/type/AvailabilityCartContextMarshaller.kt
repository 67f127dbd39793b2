/*
 * Serializes an AvailabilityCartContext into an Apollo input-field writer and writes all eight
 * fields unconditionally, since none of them is optional. Counts go out as Int and unit totals as
 * Double.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AvailabilityCartContextMarshaller(
  val context: AvailabilityCartContext
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    @Suppress("UNCHECKED_CAST")
    run {
      writer.writeCustom("cartId", CustomType.ID, context.cartId)
      writer.writeInt("numItems", context.numItems)
      writer.writeDouble("numUnits", context.numUnits)
      val subtotal = context.subtotal
      // The subtotal is nested: its own marshaller writes the money object's fields under the
      // "subtotal" key.
      writer.writeObject("subtotal", subtotal.marshaller())
      writer.writeInt("numConfiguredItems", context.numConfiguredItems)
      writer.writeDouble("numConfiguredUnits", context.numConfiguredUnits)
      writer.writeBoolean("alcoholic", context.alcoholic)
      writer.writeBoolean("rx", context.rx)
    }
  }
}
