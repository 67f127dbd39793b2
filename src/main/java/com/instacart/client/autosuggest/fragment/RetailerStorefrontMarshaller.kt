/*
 * Writes a retailer-storefront autosuggestion back into a response in the same field order
 * RetailerStorefrontReader reads it: __typename, then the retailer id, then the slug, and last the
 * nested view section.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.AsAutosuggestRetailerStorefrontAutosuggestion

class RetailerStorefrontMarshaller(
  private val autosuggestion: AsAutosuggestRetailerStorefrontAutosuggestion,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[0],
        autosuggestion.__typename)
    // retailerId is a custom scalar, so it goes through writeCustom, and that call needs the field
    // cast to CustomTypeField; the cast throws if index 1 is declared as another field kind.
    writer.writeCustom(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[1] as
        ResponseField.CustomTypeField, autosuggestion.retailerId)
    writer.writeString(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[2],
        autosuggestion.retailerSlug)
    // The view section writes its own fields through its marshaller, nested under the field at
    // index 3.
    writer.writeObject(AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS[3],
        autosuggestion.viewSection.marshaller())
  }
}
