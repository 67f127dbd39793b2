/*
 * Writes a SearchQuery.ViewSection1 through a response writer in RESPONSE_FIELDS order, handing
 * each nested object to its own marshaller and the tracking properties to the custom-type writer.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewSection1Marshaller(
  public val viewSection: SearchQuery.ViewSection1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection1.RESPONSE_FIELDS[0], viewSection.__typename)
    // Each optional nested object becomes a marshaller only when it is present; an absent one is
    // passed to writeObject as null.
    writer.writeObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[1], viewSection.reformulation?.let {
            ReformulationMarshaller(it)
        })
    writer.writeObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[2], viewSection.recipes?.let {
            RecipesMarshaller(it)
        })
    writer.writeObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[3], viewSection.zeroResult?.let {
            ZeroResultMarshaller(it)
        })
    writer.writeObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[4], viewSection.pickupLocationCta?.let {
            PickupLocationCtaMarshaller(it)
        })
    // Index 5 is cast to CustomTypeField so that writeCustom accepts it; the cast throws if that
    // entry is another kind of field.
    writer.writeCustom(SearchQuery.ViewSection1.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField,
        viewSection.trackingProperties)
  }
}
