/*
 * Writes the query's variables into an Apollo InputFieldWriter: "first" on every call, and "after"
 * only when the query marks it as defined.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class OrderDeliveriesQueryVariablesMarshaller(
  private val query: OrderDeliveriesQuery,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt(
        "first",
        query.first
      )

    val afterCursor = query.after
    // If the cursor is undefined, "after" is left out of the variables instead of being written.
    if (afterCursor.defined) {
      writer.writeString("after", afterCursor.value)
    }
  }
}
