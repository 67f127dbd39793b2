/*
 * Builds the connection's PageInfo from an Apollo response reader: a required type name, a
 * nullable string from the second field and a required boolean from the third.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

object PageInfoReader : (ResponseReader) -> DigitalWalletTransactionsQuery.PageInfo {
    override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.PageInfo {
        return with(reader) {
            // The last two arguments are positional, so their order must match PageInfo's
            // constructor. A null boolean throws through !!.
            DigitalWalletTransactionsQuery.PageInfo(
                    __typename = readString(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[0])!!,
                    readString(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[1]),
                    readBoolean(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[2])!!
            )
        }
    }
}
