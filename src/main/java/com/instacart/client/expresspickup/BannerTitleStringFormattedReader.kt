/*
 * Reads a TitleStringFormatted: its __typename plus a list of sections, each parsed as an object
 * by SectionReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerTitleStringFormattedReader : Function1<ResponseReader,
    ExpressPickupQuery.TitleStringFormatted> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.TitleStringFormatted {
    // The list and every element in it are forced non-null, so a null list or a single null
    // section throws.
    return ExpressPickupQuery.TitleStringFormatted(
        __typename = reader.readString(ExpressPickupQuery.TitleStringFormatted.RESPONSE_FIELDS[0])!!,
        sections = reader.readList(ExpressPickupQuery.TitleStringFormatted.RESPONSE_FIELDS[1]) { it.readObject(SectionReader) }!!.map { it!! }
    )
  }
}
