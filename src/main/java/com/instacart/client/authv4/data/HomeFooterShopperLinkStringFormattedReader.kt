/*
 * Builds a ShopperLinkStringFormatted from an Apollo response by reading __typename, then its
 * FormattedString fragment through ShopperLinkStringFormattedFormattedStringReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ShopperLinkStringFormatted

internal object HomeFooterShopperLinkStringFormattedReader : Function1<ResponseReader, ShopperLinkStringFormatted> {
  override fun invoke(reader: ResponseReader): ShopperLinkStringFormatted {
    // Both reads use !!, so a missing __typename or fragment throws NullPointerException instead
    // of producing a partial object.
    return ShopperLinkStringFormatted(
        __typename = reader.readString(ShopperLinkStringFormatted.RESPONSE_FIELDS[0])!!,
        fragments = ShopperLinkStringFormatted.Fragments(reader.readFragment(ShopperLinkStringFormatted.Fragments.RESPONSE_FIELDS[0],
        ShopperLinkStringFormattedFormattedStringReader)!!)
    )
  }
}
