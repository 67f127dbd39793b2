/*
 * Writes the typename, then hands each of the two details variants to writeFragment.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.Details

public class DetailsMarshaller(
  public val details: Details
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Details.RESPONSE_FIELDS[0], details.__typename)
    // A missing variant makes ?. yield a null marshaller, which is what writeFragment receives for
    // that variant.
    writer.writeFragment(details.asInspirationInspirationRecipeDetails?.marshaller())
    writer.writeFragment(details.asInspirationInspirationShortDetails?.marshaller())
  }
}
