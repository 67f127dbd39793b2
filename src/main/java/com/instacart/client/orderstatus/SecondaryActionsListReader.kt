/*
 * Reads one item of a list of secondary actions by opening it as an object and passing that reader
 * to SecondaryActionReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object SecondaryActionsListReader : Function1<ResponseReader.ListItemReader,
    DeliveryQuery.SecondaryAction?> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader):
      DeliveryQuery.SecondaryAction? = listItemReader.readObject<DeliveryQuery.SecondaryAction> { reader ->
    SecondaryActionReader(reader)
  }
}
