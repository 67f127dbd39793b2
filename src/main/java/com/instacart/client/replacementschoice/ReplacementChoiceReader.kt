/*
 * Builds a ReplacementChoicesForOrderItem from a response reader by reading the eight
 * RESPONSE_FIELDS entries by index, in constructor order. Nested parts go to other readers: list
 * elements through InLineSelectCardListItemReader, and two object fields through
 * ReplacementItemsReader and SuggestedReplacementItemsReader. The view section is built inline
 * from two strings.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ReplacementsReplacementPolicy

internal object ReplacementChoiceReader : Function1<ResponseReader, ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem> {
  override fun invoke(reader: ResponseReader): ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem {
    val responseReader = reader
    val companion = ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem
    // __typename, the policy string, the view section and both of its strings are asserted with
    // !!, so their absence throws. The card list may be null, but a null element inside it throws
    // in map.
    val fields = ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem.RESPONSE_FIELDS
    // An unrecognised replacement policy falls back to UNKNOWN__
    return ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem(responseReader.readString(fields[0])!!, responseReader.readCustomType((fields[1] as ResponseField.CustomTypeField)) as String?, (responseReader.readList(fields[2]) { InLineSelectCardListItemReader(it) })?.map { it!! }, responseReader.readCustomType((fields[3] as ResponseField.CustomTypeField)) as String?, responseReader.readString(fields[4])!!.let { rawValue -> ReplacementsReplacementPolicy.values().find { (it.rawValue == rawValue) } } ?: ReplacementsReplacementPolicy.UNKNOWN__, responseReader.readObject((fields[5])) { ReplacementChoicesForOrderItemQuery.ViewSection(it.readString(ReplacementChoicesForOrderItemQuery.ViewSection.RESPONSE_FIELDS[0])!!, it.readString(ReplacementChoicesForOrderItemQuery.ViewSection.RESPONSE_FIELDS[1])!!) }!!, responseReader.readObject((fields[6])) { ReplacementItemsReader(it) }, responseReader.readObject((fields[7])) { SuggestedReplacementItemsReader(it) })
  }
}
