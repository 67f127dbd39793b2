/*
 * Writes a Logout object as two strings, the __typename and the logout button label, each under
 * its matching RESPONSE_FIELDS entry.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoutMarshaller(
  val logout: GetNavDrawerLayoutQuery.Logout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetNavDrawerLayoutQuery.Logout.RESPONSE_FIELDS[0], logout.__typename)
        // Index 1 must stay aligned with ProfileMenu1LogoutReader, which reads the label from the
        // same position.
        writer.writeString(GetNavDrawerLayoutQuery.Logout.RESPONSE_FIELDS[1], logout.logoutButtonLabelString)
    }
}
