/*
 * Reads one item of a list of more actions by opening it as an object and handing that reader to
 * MoreActionReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object MoreActionsListReader : Function1<ResponseReader.ListItemReader, DeliveryQuery.MoreAction?> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader):
      DeliveryQuery.MoreAction? = listItemReader.readObject<DeliveryQuery.MoreAction> { reader ->
    MoreActionReader(reader)
  }
}
