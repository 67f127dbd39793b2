/*
 * Writes an Actions object into an Apollo response: __typename first, then permittedActions as a
 * list whose items go through PermittedActionWriter.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.globalhometabs.ActiveOrderQuery.Actions

class ActionsMarshaller(private val actions: ActiveOrderQuery.Actions) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Actions.RESPONSE_FIELDS[0], actions.__typename)
    // Index 1 must stay the permittedActions list field, matching ActionsReader.
    writer.writeList(Actions.RESPONSE_FIELDS[1], actions.permittedActions,
        PermittedActionWriter)
  }
}
