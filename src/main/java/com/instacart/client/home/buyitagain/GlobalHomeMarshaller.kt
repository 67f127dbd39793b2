/*
 * Writes a GlobalHome by putting its __typename first. Its optional BuyItAgain section follows
 * through BuyItAgainMarshaller, and that field is written as null when buyItAgain is absent.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("unused")
class GlobalHomeMarshaller(
  private val home: BuyItAgainViewLayoutQuery.GlobalHome
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(BuyItAgainViewLayoutQuery.GlobalHome.RESPONSE_FIELDS[0], home.__typename)
    writer.writeObject(BuyItAgainViewLayoutQuery.GlobalHome.RESPONSE_FIELDS[1], home.buyItAgain?.let {
      BuyItAgainMarshaller(it)
    })
  }
}
