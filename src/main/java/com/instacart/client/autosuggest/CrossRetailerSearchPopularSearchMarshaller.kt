/*
 * Writes one CrossRetailerSearchPopularSearch back out in the same order its invoke reads it.
 * __typename comes first, then id through the ID custom scalar, then viewSection as a nested
 * object produced by ViewSectionMarshaller.
 */
package com.instacart.client.autosuggest

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.CrossRetailerPopularSuggestionsQuery.CrossRetailerSearchPopularSearch

class CrossRetailerSearchPopularSearchMarshaller(
  private val crossRetailerSearchPopularSearch: CrossRetailerSearchPopularSearch
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CrossRetailerSearchPopularSearch.RESPONSE_FIELDS[0], crossRetailerSearchPopularSearch.__typename)
    // The cast is needed because writeCustom takes a CustomTypeField, while RESPONSE_FIELDS is
    // typed as plain ResponseField.
    writer.writeCustom(CrossRetailerSearchPopularSearch.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, crossRetailerSearchPopularSearch.id)
    writer.writeObject(CrossRetailerSearchPopularSearch.RESPONSE_FIELDS[2], crossRetailerSearchPopularSearch.viewSection.marshaller())
  }
}
