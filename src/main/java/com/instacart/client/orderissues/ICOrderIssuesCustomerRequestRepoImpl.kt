/*
 * Builds the customer-request GraphQL mutation from a CustomerRequest and runs it through
 * CreateCustomerRequestCall, returning the result as a UCT observable. The Apollo API and resource
 * locator are public because the call object reads both from this repository.
 */
package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloApi
import com.apollographql.apollo.api.Input
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.OrderIssuesItemIssueInfo
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesCustomerRequestRepoImpl(
    val apolloApi: ICApolloApi,
    val resourceLocator: ICResourceLocator
) : ICOrderIssuesCustomerRequestRepo {

    override fun customerRequest(
        request: ICOrderIssuesCustomerRequestRepo.CustomerRequest
    ): Observable<UCT<CreateCustomerRequestMutation.CreateCustomerRequestV2>> {
        val mutation = CreateCustomerRequestMutation(
            orderId = request.orderId,
            desiredResolutionId = Input.optional(request.desiredResolutionId),
            itemIssueInfos = Input.optional(
                request.selectedOrderItems?.map {
                    // Each selected item is tagged with the request-wide issue variant and sends
                    // its own feedback as absent, leaving feedback to the top-level field.
                    OrderIssuesItemIssueInfo(id = it.id, issueVariant = request.issueVariant, feedbackText = Input.absent())
                }
            ),
            feedbackText = Input.optional(request.feedbackText),
            selectedOptions = Input.optional(request.selectedOptions?.map { it.rawValue }),
            issueVariant = Input.optional(request.issueVariant)
        )
        // Passing this repository gives the call access to the Apollo API and the localized error
        // string.
        return CreateCustomerRequestCall(this, mutation).invoke().toUCT()
    }
}
