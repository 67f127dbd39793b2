/*
 * Writes a SearchQuery.HeroBanner back out through a ResponseWriter, one field per RESPONSE_FIELDS
 * entry in index order, so each index here must stay matched to the key it names.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.HeroBanner
import com.instacart.client.search.SearchQuery.HeroBanner.Companion.RESPONSE_FIELDS

class HeroBannerMarshaller(
    private val heroBanner: HeroBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], heroBanner.__typename)
    writer.writeString(RESPONSE_FIELDS[1], heroBanner.ctaRelativeUrl)
    writer.writeString(RESPONSE_FIELDS[2], heroBanner.campaignSlug)
    // The nested view section writes itself through its own marshaller() rather than field by
    // field here.
    writer.writeObject(RESPONSE_FIELDS[3], heroBanner.viewSection.marshaller())
  }
}
