/*
 * Builds the search-term autosuggestion variant from a ResponseReader. It reads RESPONSE_FIELDS
 * indices 0 and 1 as strings and index 2 as a nested ViewSection2 object, in that order.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAutosuggestSearchTermAutosuggestionReader : Function1<ResponseReader, AutosuggestionData.AsAutosuggestSearchTermAutosuggestion> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.AsAutosuggestSearchTermAutosuggestion {
    // A null at any of the three fields makes !! throw instead of returning a partly filled
    // result.
    val field0 = reader.readString(AutosuggestionData.AsAutosuggestSearchTermAutosuggestion.RESPONSE_FIELDS[0])!!
    val field1 = reader.readString(AutosuggestionData.AsAutosuggestSearchTermAutosuggestion.RESPONSE_FIELDS[1])!!
    // The nested section uses AsAutosuggestSearchTermViewSectionReader, which is distinct from the reader used for the
    // department variant.
    val viewSection = reader.readObject<AutosuggestionData.ViewSection2>(AutosuggestionData.AsAutosuggestSearchTermAutosuggestion.RESPONSE_FIELDS[2], AsAutosuggestSearchTermViewSectionReader)!!
    // Constructor arguments follow the read order: index 0, index 1, then the section.
    return AutosuggestionData.AsAutosuggestSearchTermAutosuggestion(
      field0,
      field1,
      viewSection
    )
  }
}
