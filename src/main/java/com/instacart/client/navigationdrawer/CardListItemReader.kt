/*
 * Callback for reading one card item: it opens the item as an object and hands that object's
 * reader to CardReader, which builds the card from its fields.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one [GetNavDrawerLayoutQuery.Card] of a card list. */
object CardListItemReader : (ResponseReader.ListItemReader) -> GetNavDrawerLayoutQuery.Card {
  override operator fun invoke(reader: ResponseReader.ListItemReader): GetNavDrawerLayoutQuery.Card =
      reader.readObject<GetNavDrawerLayoutQuery.Card> { reader ->
        CardReader.invoke(reader)
      }
}
