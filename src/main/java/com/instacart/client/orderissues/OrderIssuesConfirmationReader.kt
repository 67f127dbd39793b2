/*
 * Builds an OrderIssuesConfirmation from a response reader for ViewLayoutReader: __typename must
 * be present, while page and confirmation are read through PageReader and ConfirmationReader and
 * stay null when the reply omits them.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderIssuesConfirmationReader :
    Function1<ResponseReader, OrderIssuesConfirmationQuery.OrderIssuesConfirmation> {
    override fun invoke(reader: ResponseReader): OrderIssuesConfirmationQuery.OrderIssuesConfirmation {
        val __typename = reader.readString(OrderIssuesConfirmationQuery.OrderIssuesConfirmation.RESPONSE_FIELDS[0])!!
        // No !! here: a null page or confirmation is kept, matching the optional flag in
        // RESPONSE_FIELDS.
        val page = reader.readObject<OrderIssuesConfirmationQuery.Page>(OrderIssuesConfirmationQuery.OrderIssuesConfirmation.RESPONSE_FIELDS[1], PageReader)
        val confirmation = reader.readObject<OrderIssuesConfirmationQuery.Confirmation>(OrderIssuesConfirmationQuery.OrderIssuesConfirmation.RESPONSE_FIELDS[2], ConfirmationReader)
        return OrderIssuesConfirmationQuery.OrderIssuesConfirmation(
          __typename = __typename,
          page = page,
          confirmation = confirmation
        )
    }
}
