/*
 * Serializes a BuyItAgain value into a response writer field by field, using the BuyItAgain
 * RESPONSE_FIELDS table as the key for each write. The four string fields are written directly.
 * Each of the eight tracking events is handed to its own marshaller class, which writes the nested
 * object. Indexes 0 to 11 follow the same order in which GlobalHomeBuyItAgainReader reads this
 * table, so a value that is read and then written back keeps every field under the same key.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("unused")
class BuyItAgainMarshaller(
  private val buyItAgain: BuyItAgainViewLayoutQuery.BuyItAgain
) : ResponseFieldMarshaller {
  /**
   * When a tracking event is null, the let block does not run and no marshaller is built.
   * writeObject then receives null for that field rather than a nested object, so an absent event
   * stays absent on output.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[0], buyItAgain.__typename)
    writer.writeString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[1], buyItAgain.shopRetailerString)
    writer.writeString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[2], buyItAgain.titleString)
    writer.writeString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[3], buyItAgain.experimentVariant)
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[4], buyItAgain.shopRetailerClickTrackingEvent?.let {
      ShopRetailerClickTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[5], buyItAgain.loadTrackingEvent?.let {
      LoadTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[6], buyItAgain.viewTrackingEvent?.let {
      ViewTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[7], buyItAgain.viewMoreClickTrackingEvent?.let {
      ViewMoreClickTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[8], buyItAgain.addToCartClickTrackingEvent?.let {
      AddToCartClickTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[9], buyItAgain.changeQuantityTrackingEvent?.let {
      ChangeQuantityTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[10], buyItAgain.viewItemListTrackingEvent?.let {
      ViewItemListTrackingEventMarshaller(it)
    })
    writer.writeObject(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[11], buyItAgain.itemCardClickTrackingEvent?.let {
      ItemCardClickTrackingEventMarshaller(it)
    })
  }
}
