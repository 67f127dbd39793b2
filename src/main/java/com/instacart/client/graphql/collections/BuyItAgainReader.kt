/*
 * Rebuilds a BuyItAgain from a ResponseReader by reading the four fields at RESPONSE_FIELDS
 * indices 0 to 3 and passing them to the constructor in that order.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object BuyItAgainReader : Function1<ResponseReader, CollectionsLayoutQuery.BuyItAgain> {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.BuyItAgain {
    with(reader) {
      // Every field is required: each !! throws NullPointerException when the response lacks that
      // value.
      val __typename = readString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val titleString = readString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[2])!!
      val biaIdString = readString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[3])!!
      return CollectionsLayoutQuery.BuyItAgain(__typename, id, titleString, biaIdString)
    }
  }
}
