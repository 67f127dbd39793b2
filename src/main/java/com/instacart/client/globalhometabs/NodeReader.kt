/*
 * Builds a Node from a response reader by reading its four fields in RESPONSE_FIELDS order, with
 * actions read through ActionsReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.globalhometabs.ActiveOrderQuery.Node
import org.threeten.bp.Instant

internal object NodeReader : (ResponseReader) -> Node {
  override fun invoke(reader: ResponseReader): Node {
    return Node(
        reader.readString(Node.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readCustomType<Instant>(Node.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
        reader.readObject(Node.RESPONSE_FIELDS[3], ActionsReader)!!
    )
  }
}
