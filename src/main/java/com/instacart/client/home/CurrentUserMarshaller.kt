/*
 * Serializes a CurrentUser into an Apollo ResponseWriter as three string fields.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentUserMarshaller(
  private val user: HomeLayoutQuery.CurrentUser
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.CurrentUser.RESPONSE_FIELDS
    // Indexes 0 to 2 follow the RESPONSE_FIELDS order that DataCurrentUserReader reads from, so
    // writer and reader stay in step.
    writer.writeString(fields[0], user.__typename)
    writer.writeString(fields[1], user.fullName)
    writer.writeString(fields[2], user.firstName)
  }
}
