/*
 * Builds a ViewLayout from a response reader for the root mapper in OrderIssuesConfirmationQuery
 * and passes the nested object on to OrderIssuesConfirmationReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : Function1<ResponseReader, OrderIssuesConfirmationQuery.ViewLayout> {
    override fun invoke(reader: ResponseReader): OrderIssuesConfirmationQuery.ViewLayout {
        val __typename = reader.readString(OrderIssuesConfirmationQuery.ViewLayout.RESPONSE_FIELDS[0])!!
        // The !! makes a null orderIssuesConfirmation an error, since its field is declared
        // non-optional, unlike the page and confirmation inside it.
        val orderIssuesConfirmation =
            reader.readObject<OrderIssuesConfirmationQuery.OrderIssuesConfirmation>(OrderIssuesConfirmationQuery.ViewLayout.RESPONSE_FIELDS[1], OrderIssuesConfirmationReader)!!
        return OrderIssuesConfirmationQuery.ViewLayout(
          __typename = __typename,
          orderIssuesConfirmation = orderIssuesConfirmation
        )
    }
}
