/*
 * Reads a section Retailer from a required __typename and pageSizeString, plus an optional click
 * tracking event parsed by RetailerClickTrackingEventReader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Retailer

internal object ViewSectionRetailerReader : Function1<ResponseReader, Retailer> {
    override fun invoke(reader: ResponseReader): Retailer {
        // The tracking event read has no cast or !!, so a null value stays null.
        return Retailer(reader.readString(Retailer.RESPONSE_FIELDS[0])!!, reader.readString(Retailer.RESPONSE_FIELDS[1])!!, reader.readObject(Retailer.RESPONSE_FIELDS[2], RetailerClickTrackingEventReader))
    }
}
