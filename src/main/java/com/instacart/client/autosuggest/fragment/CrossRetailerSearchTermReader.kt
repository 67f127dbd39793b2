/*
 * Parses a cross-retailer search-term autosuggestion from an Apollo response by reading __typename
 * and then handing the nested view-section object to CrossRetailerSearchTermViewSectionReader.
 * Both fields are required, and a null value for either one throws a NullPointerException through
 * !! before the result is built.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object CrossRetailerSearchTermReader : Function1<ResponseReader,
    AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion> {
  override operator fun invoke(reader: ResponseReader):
      AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion {
    val __typename = reader.readString(AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion.RESPONSE_FIELDS[0])!!
    // The lambda receives a reader scoped to the nested view-section object, so the section reader
    // sees only that object's fields, indexed from the start of its own RESPONSE_FIELDS.
    val viewSection = reader.readObject<ViewSection>(AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion.RESPONSE_FIELDS[1])
        { reader ->
      CrossRetailerSearchTermViewSectionReader(reader)
    }!!
    
    return AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion(
      __typename = __typename,
      viewSection = viewSection
    )
  }
}
