package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionsReader: (ResponseReader) -> OrderChangesQuery.Actions {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.Actions {
    val __typename = reader.readString(OrderChangesQuery.Actions.RESPONSE_FIELDS[0])!!
    val permittedActions =
        reader.readList(OrderChangesQuery.Actions.RESPONSE_FIELDS[1], PermittedActionsReader)!!.map { it!! }
    return OrderChangesQuery.Actions(__typename, permittedActions)
  }
}
