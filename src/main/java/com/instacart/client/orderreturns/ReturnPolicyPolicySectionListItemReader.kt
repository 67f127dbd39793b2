/*
 * Reads one element of the policy sections list as a nested object and hands its reader to
 * ReturnPolicyPolicySectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReturnPolicyPolicySectionListItemReader : (ResponseReader.ListItemReader) -> GetOrderDeliveryByIdQuery.PolicySection {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDeliveryByIdQuery.PolicySection {
        // The lambda's reader is the nested object reader and shadows the list item reader.
        return reader.readObject<GetOrderDeliveryByIdQuery.PolicySection> { reader ->
            ReturnPolicyPolicySectionReader(
                reader = reader
            )
        }
    }
}
