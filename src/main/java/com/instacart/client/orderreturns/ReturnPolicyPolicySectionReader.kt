/*
 * Builds a PolicySection by passing the object reader to its constructor;
 * ReturnPolicyPolicySectionListItemReader calls it for each list element.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReturnPolicyPolicySectionReader : (ResponseReader) -> GetOrderDeliveryByIdQuery.PolicySection {
    override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.PolicySection {
        return GetOrderDeliveryByIdQuery.PolicySection(
            reader = reader
        )
    }
}
