/*
 * Builds a HomeFooter from three required strings plus a nested ShopperLinkStringFormatted object,
 * all read by position from RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.HomeFooter.Companion.RESPONSE_FIELDS

internal object HomeFooterReader : Function1<ResponseReader, AuthenticateLayoutQuery.HomeFooter> {
    override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.HomeFooter = AuthenticateLayoutQuery.HomeFooter(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject<AuthenticateLayoutQuery.ShopperLinkStringFormatted>(RESPONSE_FIELDS[3]) {
                // HomeFooterShopperLinkStringFormattedReader decodes the nested object. A null
                // object makes the !! below throw.
                HomeFooterShopperLinkStringFormattedReader.invoke(it)
            }!!
    )
}
