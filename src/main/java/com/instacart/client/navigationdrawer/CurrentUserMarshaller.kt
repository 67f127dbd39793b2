/*
 * Writes a current-user object back to a response writer. Type name and full name are written as
 * strings by their position in RESPONSE_FIELDS, and the nested view section is written as a child
 * object through its own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.CurrentUser

class CurrentUserMarshaller(
    private val user: CurrentUser
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CurrentUser.RESPONSE_FIELDS[0], user.__typename)
    writer.writeString(CurrentUser.RESPONSE_FIELDS[1], user.fullName)
    writer.writeObject(CurrentUser.RESPONSE_FIELDS[2], user.viewSection.marshaller())
  }
}
