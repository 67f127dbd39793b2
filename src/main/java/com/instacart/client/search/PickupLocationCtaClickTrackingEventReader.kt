package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.search.SearchQuery.ClickTrackingEvent1
import com.instacart.client.search.SearchQuery.ClickTrackingEvent1.Companion.RESPONSE_FIELDS

internal object PickupLocationCtaClickTrackingEventReader : Function1<ResponseReader,
    ClickTrackingEvent1> {
  /**
   * All three fields are required: a missing __typename, name or properties throws, and the
   * RESPONSE_FIELDS[2] cast throws if that entry is not a CustomTypeField.
   */
  override fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
    return ClickTrackingEvent1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        properties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    )
  }
}
