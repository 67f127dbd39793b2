/*
 * Builds the Fragment contract for the order issues screen by passing the order, retailer and
 * issue ids, the read-only flag and an optional satisfaction-flow payload straight into
 * ICOrderIssuesContractImpl.
 */
package com.instacart.client.orderissues.di

import com.instacart.client.orderissues.ICOrderIssuesContractFactory
import com.instacart.client.orderissues.ICOrderIssuesContractImpl
import com.instacart.client.orderissues.ICOrderIssuesRenderModel
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentContract

class ICOrderIssuesContractFactoryImpl : ICOrderIssuesContractFactory {
    override fun contract(
        orderId: String,
        retailerId: String,
        issueId: String,
        isReadOnly: Boolean,
        payload: ICOrderSatisfactionFlowPayload?
    ): FragmentContract<ICOrderIssuesRenderModel> {
        // The last argument is a fixed tag string, and it is the same for every contract built
        // here.
        return ICOrderIssuesContractImpl(
            orderId,
            retailerId,
            issueId,
            isReadOnly,
            payload,
            "ICOrderIssuesContract"
        )
    }
}
