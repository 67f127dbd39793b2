/*
 * Writes a cross-retailer search-term autosuggestion back into a response: first the __typename
 * string, then its view section as a nested object whose fields come from that section's own
 * marshaller.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion

class CrossRetailerSearchTermMarshaller(
  private val autosuggestion: AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion.RESPONSE_FIELDS[0],
        autosuggestion.__typename)
    // viewSection is never null here, which matches CrossRetailerSearchTermReader, where a missing
    // view section throws through !!.
    writer.writeObject(AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion.RESPONSE_FIELDS[1],
        autosuggestion.viewSection.marshaller())
  }
}
