/*
 * Parses one BuyItAgain object from a response reader. It reads RESPONSE_FIELDS indexes 0 through
 * 11 in order and passes the results to the BuyItAgain constructor in that same order. The four
 * string fields come first and are required. The eight tracking events after them are optional
 * objects, and each is decoded by its own reader object. BuyItAgainMarshaller writes the same
 * indexes, so the two must change together when a field is added or moved.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalHomeBuyItAgainReader : Function1<ResponseReader, BuyItAgainViewLayoutQuery.BuyItAgain> {
  override operator fun invoke(reader: ResponseReader): BuyItAgainViewLayoutQuery.BuyItAgain =
      with(reader) {
        // Each string read ends in !!, so a null __typename, shopRetailerString, titleString or
        // experimentVariant throws NullPointerException and aborts the whole object.
        val __typename = readString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[0])!!
        val shopRetailerString = readString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[1])!!
        val titleString = readString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[2])!!
        val experimentVariant = readString(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[3])!!
        // readObject gives null when an event field is null, and that null is kept as it is. For
        // example, a response with no load event still builds a BuyItAgain whose loadTrackingEvent
        // is null.
        val shopRetailerClickTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ShopRetailerClickTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[4])
            {
            reader -> ShopRetailerClickTrackingEventReader(reader)
        }
        val loadTrackingEvent = readObject<BuyItAgainViewLayoutQuery.LoadTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[5])
            {
            reader -> LoadTrackingEventReader(reader)
        }
        val viewTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ViewTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[6])
            {
            reader -> BuyItAgainViewTrackingEventReader(reader)
        }
        val viewMoreClickTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ViewMoreClickTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[7])
            {
            reader -> ViewMoreClickTrackingEventReader(reader)
        }
        val addToCartClickTrackingEvent = readObject<BuyItAgainViewLayoutQuery.AddToCartClickTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[8])
            {
            reader -> AddToCartClickTrackingEventReader(reader)
        }
        val changeQuantityTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ChangeQuantityTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[9])
            {
            reader -> ChangeQuantityTrackingEventReader(reader)
        }
        val viewItemListTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ViewItemListTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[10])
            {
            reader -> ViewItemListTrackingEventReader(reader)
        }
        val itemCardClickTrackingEvent = readObject<BuyItAgainViewLayoutQuery.ItemCardClickTrackingEvent>(BuyItAgainViewLayoutQuery.BuyItAgain.RESPONSE_FIELDS[11])
            {
            reader -> ItemCardClickTrackingEventReader(reader)
        }
        // Arguments are passed by position, so swapping two of the string values here would still
        // compile but would store each one under the wrong field.
        BuyItAgainViewLayoutQuery.BuyItAgain(__typename, shopRetailerString, titleString,
            experimentVariant, shopRetailerClickTrackingEvent, loadTrackingEvent,
            viewTrackingEvent, viewMoreClickTrackingEvent, addToCartClickTrackingEvent,
            changeQuantityTrackingEvent, viewItemListTrackingEvent, itemCardClickTrackingEvent)
      }
}
