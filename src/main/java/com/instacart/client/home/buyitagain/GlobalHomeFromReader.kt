/*
 * Decodes a GlobalHome object from an Apollo response, reading its type name first and then the
 * nested buyItAgain object, which GlobalHomeBuyItAgainReader parses.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.BuyItAgain
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.GlobalHome

internal object GlobalHomeFromReader : Function1<ResponseReader, GlobalHome> {
  override operator fun invoke(reader: ResponseReader): GlobalHome = run {
    // The type name is required, so the !! throws when it is null; buyItAgain has no such check
    // and may stay null.
    val `__typename` = reader.readString(GlobalHome.RESPONSE_FIELDS[0])!!
    val buyItAgain = reader.readObject<BuyItAgain>(GlobalHome.RESPONSE_FIELDS[1],
        GlobalHomeBuyItAgainReader)
    GlobalHome(
      __typename = __typename,
      buyItAgain = buyItAgain
    )
  }
}
