/*
 * Builds a Confirmation from a response reader by reading its three required string fields in the
 * order they appear in Confirmation.RESPONSE_FIELDS; OrderIssuesConfirmationReader hands it the
 * nested confirmation object.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object ConfirmationReader : Function1<ResponseReader, OrderIssuesConfirmationQuery.Confirmation> {
    override fun invoke(reader: ResponseReader): OrderIssuesConfirmationQuery.Confirmation {
        // Each !! turns a missing or null value into a NullPointerException, which matches the
        // non-optional flag on these fields.
        val __typename = reader.readString(OrderIssuesConfirmationQuery.Confirmation.RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(OrderIssuesConfirmationQuery.Confirmation.RESPONSE_FIELDS[1])!!
        val subtitleString = reader.readString(OrderIssuesConfirmationQuery.Confirmation.RESPONSE_FIELDS[2])!!
        return OrderIssuesConfirmationQuery.Confirmation(
          __typename = __typename,
          titleString = titleString,
          subtitleString = subtitleString
        )
    }
}
