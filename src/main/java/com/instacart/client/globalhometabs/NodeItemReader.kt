/*
 * Reads each item of the nodes list as an object through NodeReader; a null item throws.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.globalhometabs.ActiveOrderQuery.Node

internal object NodeItemReader : (ResponseReader.ListItemReader) -> Node {
  override fun invoke(reader: ResponseReader.ListItemReader): Node {
    return reader.readObject(NodeReader)!!
  }
}
