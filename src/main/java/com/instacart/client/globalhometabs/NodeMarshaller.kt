/*
 * Writes a Node in RESPONSE_FIELDS order, sending id and deliveredAt through the custom-type
 * writer and delegating actions to ActionsMarshaller.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.globalhometabs.ActiveOrderQuery.Node

class NodeMarshaller(private val node: ActiveOrderQuery.Node) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Node.RESPONSE_FIELDS[0], node.__typename)
    writer.writeCustom(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, node.id)
    // A null deliveredAt is passed as is, since that field is declared optional.
    writer.writeCustom(Node.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, node.deliveredAt)
    writer.writeObject(Node.RESPONSE_FIELDS[3], ActionsMarshaller(node.actions))
  }
}
