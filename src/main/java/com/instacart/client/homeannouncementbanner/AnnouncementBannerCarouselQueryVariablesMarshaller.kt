/*
 * Writes the carousel query's variables into an Apollo input writer as two strings read straight
 * from the query object.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class AnnouncementBannerCarouselQueryVariablesMarshaller(private val query: AnnouncementBannerCarouselQuery) :
    InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // The keys are the GraphQL variable names, so they must match the query's declared variables.
    writer.writeString("postalCode", query.postalCode)
    writer.writeString("page", query.page)
  }
}
