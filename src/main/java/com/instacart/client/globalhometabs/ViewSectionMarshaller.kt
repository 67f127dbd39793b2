/*
 * Writes a ViewSection as two strings, typename then newUserLaunchStorefrontVariant, in
 * RESPONSE_FIELDS order. CurrentUserMarshaller passes it the user's section.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(

    private val section: GlobalHomeLayoutQuery.ViewSection
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(GlobalHomeLayoutQuery.ViewSection.RESPONSE_FIELDS[1], section.newUserLaunchStorefrontVariant)
  }
}
