/*
 * Builds the department variant of an autosuggestion from an Apollo ResponseReader. It reads two
 * strings by position from RESPONSE_FIELDS, then the nested section at index 2 through
 * AsAutosuggestDepartmentViewSectionReader, and passes all three to the constructor in that order.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAutosuggestDepartmentAutosuggestionReader : Function1<ResponseReader, AutosuggestionData.AsAutosuggestDepartmentAutosuggestion> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.AsAutosuggestDepartmentAutosuggestion {
    // Each !! throws if its field comes back null, so all three fields are required.
    val field0 = reader.readString(AutosuggestionData.AsAutosuggestDepartmentAutosuggestion.RESPONSE_FIELDS[0])!!
    val field1 = reader.readString(AutosuggestionData.AsAutosuggestDepartmentAutosuggestion.RESPONSE_FIELDS[1])!!
    val viewSection = reader.readObject<AutosuggestionData.ViewSection1>(AutosuggestionData.AsAutosuggestDepartmentAutosuggestion.RESPONSE_FIELDS[2], AsAutosuggestDepartmentViewSectionReader)!!
    return AutosuggestionData.AsAutosuggestDepartmentAutosuggestion(
      field0,
      field1,
      viewSection
    )
  }
}
