/*
 * Builds an Actions object from a response reader by reading __typename, then permittedActions
 * through PermittedActionReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.globalhometabs.ActiveOrderQuery.Actions
import com.instacart.client.globalhometabs.type.OrdersOrderAction

internal object ActionsReader : (ResponseReader) -> Actions {
  override fun invoke(reader: ResponseReader): Actions {
    val typename = reader.readString(Actions.RESPONSE_FIELDS[0])!!
    val actions = reader.readList<OrdersOrderAction>(Actions.RESPONSE_FIELDS[1],
        PermittedActionReader)!!
    // The map with !! turns nullable list items into a plain list and throws if any item is null.
    return Actions(
        typename,
        actions.map { it!! }
    )
  }
}
