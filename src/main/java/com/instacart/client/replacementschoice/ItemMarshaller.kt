/*
 * Writes an Item into an Apollo response. It writes __typename under the first response field,
 * then the embedded ReplacementItem fragment through that fragment's own marshaller, the same
 * steps AltItemMarshaller takes for Item1.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item

public class ItemMarshaller(
  private val value: Item,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.RESPONSE_FIELDS[0], value.__typename)
    val `replacementItem` =
        value.fragments.replacementItem
    writer.writeFragment(`replacementItem`.marshaller())
  }
}
