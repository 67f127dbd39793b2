/*
 * Writes a CurrentUser back through an Apollo ResponseWriter: first the typename string, then the
 * viewSection object, which ViewSectionMarshaller fills in. The indices follow the order of
 * CurrentUser.RESPONSE_FIELDS.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentUserMarshaller(

    private val user: GlobalHomeLayoutQuery.CurrentUser
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[0], user.__typename)
    writer.writeObject(GlobalHomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[1], ViewSectionMarshaller(user.viewSection))
  }
}
