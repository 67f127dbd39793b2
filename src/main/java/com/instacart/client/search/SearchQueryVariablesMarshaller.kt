/*
 * Writes a SearchQuery's variables into an Apollo InputFieldWriter, one named field per variable.
 * The session token, query text, pageViewId and pageViewIdString are always written. Each wrapped
 * optional variable is written only when its `defined` flag is set, so an unset variable is left
 * out of the request entirely instead of being sent as null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class SearchQueryVariablesMarshaller(private val query: SearchQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
    writer.writeString("query", query.query)
    // A variable can be defined but hold null; the safe call then writes an explicit null rather
    // than skipping the field.
    if (query.orderBy.defined) {
      writer.writeString("orderBy", query.orderBy.value?.rawValue)
    }
    if (query.filters.defined) {
      // Each filter is written through its own marshaller, in list order. A defined but null
      // filter list passes a null list writer.
      writer.writeList("filters", query.filters.value?.let {
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (e in it) {
              listItemWriter.writeObject(e?.marshaller())
            }
          }
        }
      })
    }
    if (query.disableReformulation.defined) {
      writer.writeBoolean("disableReformulation", query.disableReformulation.value)
    }
    // The same page view id goes out twice: as the ID custom scalar here and as a plain string on
    // the next line.
    writer.writeCustom("pageViewId", CustomType.ID, query.pageViewId)
    writer.writeString("pageViewIdString", query.pageViewIdString)
    if (query.autosuggestImpressionId.defined) {
      writer.writeString("autosuggestImpressionId", query.autosuggestImpressionId.value)
    }
    if (query.crossRetailerImpressionId.defined) {
      writer.writeString("crossRetailerImpressionId", query.crossRetailerImpressionId.value)
    }
    if (query.searchId.defined) {
      writer.writeString("searchId", query.searchId.value)
    }
    if (query.searchSource.defined) {
      writer.writeString("searchSource", query.searchSource.value)
    }
    if (query.elevatedProductId.defined) {
      writer.writeCustom("elevatedProductId", CustomType.ID, query.elevatedProductId.value)
    }
  }
}
