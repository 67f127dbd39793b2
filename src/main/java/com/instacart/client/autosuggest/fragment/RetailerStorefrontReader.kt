/*
 * Parses a retailer-storefront autosuggestion from a response: __typename, a retailer id read as a
 * custom scalar, the retailer slug, and a nested view section handed to
 * RetailerStorefrontViewSectionReader. Every read ends in !!, so if any one of the four fields is
 * null, a NullPointerException is thrown and nothing is returned.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.AsAutosuggestRetailerStorefrontAutosuggestion
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object RetailerStorefrontReader : Function1<ResponseReader,
    AsAutosuggestRetailerStorefrontAutosuggestion> {
  override operator fun invoke(reader: ResponseReader):
      AsAutosuggestRetailerStorefrontAutosuggestion {
    val __typename = reader.readString(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[0])!!
    // readCustomType<String> converts the custom scalar to a String, and the call requires the
    // field cast to CustomTypeField.
    val retailerId = reader.readCustomType<String>(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[1]
        as ResponseField.CustomTypeField)!!
    val retailerSlug = reader.readString(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[2])!!
    // The nested reader produces ViewSection1, the storefront's view-section type, which holds a
    // retailer image where the search-term ViewSection holds a thumbnail.
    val viewSection = reader.readObject<ViewSection1>(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[3])
        { reader ->
      RetailerStorefrontViewSectionReader(reader)
    }!!
    
    return AsAutosuggestRetailerStorefrontAutosuggestion(
      __typename = __typename,
      retailerId = retailerId,
      retailerSlug = retailerSlug,
      viewSection = viewSection
    )
  }
}
