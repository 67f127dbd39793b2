/*
 * Builds one DeliveryQuery.MoreAction from an Apollo ResponseReader by reading four strings in the
 * order set by MoreAction.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object MoreActionReader : Function1<ResponseReader, DeliveryQuery.MoreAction> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.MoreAction {
    val __responseFields = DeliveryQuery.MoreAction.RESPONSE_FIELDS
    // All four values are required: if any read returns null, !! throws and the whole object fails
    // to parse.
    return DeliveryQuery.MoreAction(
        reader.readString(__responseFields[0])!!,
        reader.readString(__responseFields[1])!!,
        reader.readString(__responseFields[2])!!,
        reader.readString(__responseFields[3])!!
    )
  }
}
