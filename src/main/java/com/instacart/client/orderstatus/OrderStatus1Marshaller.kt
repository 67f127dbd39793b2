/*
 * Serialises a DeliveryQuery.OrderStatus1 back into a ResponseWriter as five string fields, in the
 * same order as OrderStatus1.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class OrderStatus1Marshaller(
    private val status: DeliveryQuery.OrderStatus1
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter): Unit {
    val __responseFields = DeliveryQuery.OrderStatus1.RESPONSE_FIELDS
    // Each value goes to the field with the same index, so the order of these writes must match
    // RESPONSE_FIELDS; any of the values may be null.
    writer.writeString(__responseFields[0], status.__typename)
    writer.writeString(__responseFields[1], status.fundMealSubheaderString)
    writer.writeString(__responseFields[2], status.mealDonatedHeaderString)
    writer.writeString(__responseFields[3], status.fightFoodInsecurityHeaderString)
    writer.writeString(__responseFields[4], status.charityNameSubheaderString)
  }
}
