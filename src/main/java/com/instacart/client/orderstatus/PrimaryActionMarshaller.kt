/*
 * Writes a DeliveryQuery.PrimaryAction into a ResponseWriter as four strings; this is the mirror
 * of PrimaryActionReader, and both follow the same RESPONSE_FIELDS order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PrimaryActionMarshaller(
    private val action: DeliveryQuery.PrimaryAction
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter): Unit {
    val __responseFields = DeliveryQuery.PrimaryAction.RESPONSE_FIELDS
    // The indexes run from zero to three, as follows: type name, variant, icon, then label.
    writer.writeString(__responseFields[0], action.__typename)
    writer.writeString(__responseFields[1], action.actionVariant)
    writer.writeString(__responseFields[2], action.iconString)
    writer.writeString(__responseFields[3], action.labelString)
  }
}
