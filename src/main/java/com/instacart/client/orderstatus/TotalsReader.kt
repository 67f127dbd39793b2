/*
 * Turns one Totals object from an Apollo response into a DeliveryQuery.Totals by reading three
 * strings by position.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalsReader : Function1<ResponseReader, DeliveryQuery.Totals> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.Totals {
    val __responseFields = DeliveryQuery.Totals.RESPONSE_FIELDS
    // Only the first string is required, because !! throws on null; the other two may be null and
    // are kept as they are.
    return DeliveryQuery.Totals(
        reader.readString(__responseFields[0])!!,
        reader.readString(__responseFields[1]),
        reader.readString(__responseFields[2])
    )
  }
}
