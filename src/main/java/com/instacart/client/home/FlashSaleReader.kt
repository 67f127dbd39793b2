/*
 * Builds a HomeLayoutQuery.FlashSale from a response reader: one required string plus click, load
 * and view tracking objects, each parsed by its own FlashSale tracking-event reader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Being a Function1, this object can be handed to readObject or readList by any reader that parses
 * a parent object.
 */
object FlashSaleReader : Function1<ResponseReader, HomeLayoutQuery.FlashSale> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.FlashSale {
        // Arguments are positional, so each RESPONSE_FIELDS index must match the constructor
        // parameter it feeds; the three tracking objects carry no assertion and arrive as null
        // when absent.
        return HomeLayoutQuery.FlashSale(
            reader.readString(HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[0])!!,
            reader.readObject<HomeLayoutQuery.ClickTrackingEvent4>(
                HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[1],
                FlashSaleClickTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.LoadTrackingEvent4>(
                HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[2],
                FlashSaleLoadTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.ViewTrackingEvent4>(
                HomeLayoutQuery.FlashSale.RESPONSE_FIELDS[3],
                FlashSaleViewTrackingEventReader
            )
        )
    }
}
