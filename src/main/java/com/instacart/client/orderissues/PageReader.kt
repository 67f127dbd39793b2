/*
 * Builds a Page from a response reader for OrderIssuesConfirmationReader, reading __typename,
 * titleString and buttonTextString in RESPONSE_FIELDS order.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageReader : Function1<ResponseReader, OrderIssuesConfirmationQuery.Page> {
    override fun invoke(reader: ResponseReader): OrderIssuesConfirmationQuery.Page {
        // Each !! throws NullPointerException if a required string comes back null.
        val __typename = reader.readString(OrderIssuesConfirmationQuery.Page.RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(OrderIssuesConfirmationQuery.Page.RESPONSE_FIELDS[1])!!
        val buttonTextString = reader.readString(OrderIssuesConfirmationQuery.Page.RESPONSE_FIELDS[2])!!
        return OrderIssuesConfirmationQuery.Page(
          __typename = __typename,
          titleString = titleString,
          buttonTextString = buttonTextString
        )
    }
}
