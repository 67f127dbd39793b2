/*
 * Reads a SearchQuery.Reformulation from a response reader, taking its four fields in the order of
 * RESPONSE_FIELDS.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReformulationReader : Function1<ResponseReader, SearchQuery.Reformulation> {
  override fun invoke(reader: ResponseReader): SearchQuery.Reformulation {
    val __typename = reader.readString(SearchQuery.Reformulation.RESPONSE_FIELDS[0])!!
    val text = reader.readString(SearchQuery.Reformulation.RESPONSE_FIELDS[1])!!
    // The type name and the text throw on null; the color and the tracking name stay nullable and
    // pass through as read.
    val textColor = reader.readString(SearchQuery.Reformulation.RESPONSE_FIELDS[2])
    val trackingName = reader.readString(SearchQuery.Reformulation.RESPONSE_FIELDS[3])
    return SearchQuery.Reformulation(
        __typename, text, textColor, trackingName)
  }
}
