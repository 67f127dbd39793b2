/*
 * Writes a SearchQuery.ViewSection3 through a response writer: the type name and the label as
 * strings, then the thumbnail list, whose items ThumbnailImagesWriter writes one by one.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewSection3Marshaller(
  public val viewSection: SearchQuery.ViewSection3,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection3.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(SearchQuery.ViewSection3.RESPONSE_FIELDS[1], viewSection.labelString)
    writer.writeList(SearchQuery.ViewSection3.RESPONSE_FIELDS[2], viewSection.thumbnailImages,
        ThumbnailImagesWriter)
  }
}
