/*
 * Reads the top-level ViewLayout, which holds a required __typename and a required GlobalHome
 * object; GlobalHomeFromReader parses the GlobalHome.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : Function1<ResponseReader, BuyItAgainViewLayoutQuery.ViewLayout> {
  override operator fun invoke(reader: ResponseReader): BuyItAgainViewLayoutQuery.ViewLayout =
      with(reader) {
        val __typename = readString(BuyItAgainViewLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!
        // The !! makes a null GlobalHome throw NullPointerException, so a ViewLayout is never
        // built without one.
        val globalHome = readObject<BuyItAgainViewLayoutQuery.GlobalHome>(BuyItAgainViewLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) {
            reader -> GlobalHomeFromReader(reader) }!!
        BuyItAgainViewLayoutQuery.ViewLayout(__typename, globalHome)
      }
}
