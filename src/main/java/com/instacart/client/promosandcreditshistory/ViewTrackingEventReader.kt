/*
 * Reads a ViewTrackingEvent as two strings plus a custom-typed value at RESPONSE_FIELDS index 2,
 * which readCustomType decodes into an ICGraphQLMapWrapper.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.ViewTrackingEvent

internal object ViewTrackingEventReader : Function1<ResponseReader, DigitalWalletTransactionsQuery.ViewTrackingEvent> {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.ViewTrackingEvent = with(reader) {

    // The third field is cast to ResponseField.CustomTypeField because readCustomType requires
    // that type, and all three values must be non-null or !! throws.
    ViewTrackingEvent(
      // __typename
      readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
      readString(ViewTrackingEvent.RESPONSE_FIELDS[1])!!,
      readCustomType<ICGraphQLMapWrapper>(ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    )
  }
}
