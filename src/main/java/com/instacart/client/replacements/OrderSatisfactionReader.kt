/*
 * Acts as a function that builds OrderSatisfaction from a reader, with a __typename string
 * followed by three nested objects, each read by index from RESPONSE_FIELDS.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

object OrderSatisfactionReader : Function1<ResponseReader, ReplacementsQuery.OrderSatisfaction> {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.OrderSatisfaction {
    return ReplacementsQuery.OrderSatisfaction(
      __typename = reader.readString(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[0])!!,
      replacementRating = reader.readObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[1]) { ReplacementsQuery.ReplacementRating(it) },
      actions = reader.readObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[2]) { ReplacementsQuery.Actions(it) },
      toast = reader.readObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[3]) { ReplacementsQuery.Toast(it) }
    )
  }
}
