/*
 * Turns one PrimaryAction object from an Apollo response into a DeliveryQuery.PrimaryAction,
 * reading four strings by their position in RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrimaryActionReader : Function1<ResponseReader, DeliveryQuery.PrimaryAction> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.PrimaryAction {
    val __responseFields = DeliveryQuery.PrimaryAction.RESPONSE_FIELDS
    // Each of the four reads uses !!, so the response must hold every field; a single null throws
    // and stops the parse.
    return DeliveryQuery.PrimaryAction(
        reader.readString(__responseFields[0])!!,
        reader.readString(__responseFields[1])!!,
        reader.readString(__responseFields[2])!!,
        reader.readString(__responseFields[3])!!
    )
  }
}
