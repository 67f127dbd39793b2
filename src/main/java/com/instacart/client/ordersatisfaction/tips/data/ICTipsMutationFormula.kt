/*
 * Sends a tip update for one delivery and order as a GraphQL mutation through the Apollo client;
 * the ICRetryEventFormula base calls operation with an Input and gets the mutation data back as a
 * Single.
 */
package com.instacart.client.ordersatisfaction.tips.data

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.tips.UpdateTipMutation
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICTipsMutationFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICTipsMutationFormula.Input, UpdateTipMutation.Data>() {

    /**
     * Both tipAmount and tipPercent may be null; nothing here requires exactly one of them to be
     * set.
     */
    data class Input(
        val deliveryId: String,
        val orderId: String,
        val tipAmount: Double?,
        val tipPercent: Double?,
        val isExtraTip: Boolean
    )

    override fun operation(input: Input): Single<UpdateTipMutation.Data> {
        // A null amount or percentage is sent as an absent input
        return apolloApi.mutate(
            UpdateTipMutation(
                input.deliveryId,
                input.orderId,
                com.apollographql.apollo.api.Input.optional(input.tipAmount),
                com.apollographql.apollo.api.Input.optional(input.tipPercent),
                input.isExtraTip,
            )
        )
    }
}
