/*
 * Writes an AutosuggestSearchCrossRetailer into an Apollo ResponseWriter: first its __typename,
 * then the fragment for whichever concrete variant the retailer holds.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AutosuggestSearchCrossRetailerMarshaller(
  val retailer: AutosuggestSearchCrossRetailer,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestSearchCrossRetailer.RESPONSE_FIELDS[0], retailer.__typename)
    // The ?. call passes a null marshaller to writeFragment when the retailer is not that variant,
    // so only the matching variant's fragment marshaller runs.
    writer.writeFragment(retailer.asAutosuggestCrossRetailerSearchSearchTermAutosuggestion?.marshaller())
    writer.writeFragment(retailer.asAutosuggestRetailerStorefrontAutosuggestion?.marshaller())
  }
}
