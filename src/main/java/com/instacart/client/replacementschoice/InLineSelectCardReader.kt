/*
 * Builds an InLineSelectCard from a response reader by reading the five RESPONSE_FIELDS entries by
 * index, in constructor order.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ReplacementsInLineSelectCardType
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.InLineSelectCard

internal object InLineSelectCardReader : Function1<ResponseReader, InLineSelectCard> {
  override fun invoke(reader: ResponseReader): InLineSelectCard {
    val responseReader = reader
    val companion = InLineSelectCard
    // Indices 0, 1 and 4 are asserted with !!, so a missing __typename, id or card type string
    // throws. productId and the qty double are passed through as they are read and may be null.
    val fields = InLineSelectCard.RESPONSE_FIELDS
    // An unrecognised card type falls back to UNKNOWN__
    return InLineSelectCard(responseReader.readString(fields[0])!!, responseReader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!, responseReader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField), responseReader.readDouble((fields[3])), responseReader.readString(fields[4])!!.let { rawValue -> ReplacementsInLineSelectCardType.values().find { (it.rawValue == rawValue) } } ?: ReplacementsInLineSelectCardType.UNKNOWN__)
  }
}
