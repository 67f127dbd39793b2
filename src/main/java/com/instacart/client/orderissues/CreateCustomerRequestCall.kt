/*
 * Wraps a ready-built customer-request mutation as a no-argument function that returns a Single.
 * Invoking it sends the mutation through the repository's Apollo API and unwraps the created
 * request, turning a null result into an error.
 */
package com.instacart.client.orderissues

import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Single

internal class CreateCustomerRequestCall(
    private val repo: ICOrderIssuesCustomerRequestRepoImpl,
    private val mutation: CreateCustomerRequestMutation
) : () -> Single<CreateCustomerRequestMutation.CreateCustomerRequestV2> {
    override fun invoke(): Single<CreateCustomerRequestMutation.CreateCustomerRequestV2> {
        return repo.apolloApi.mutate(mutation)
            .map { mapCustomerRequest(repo, it) }
    }

    companion object {
        // Fails with the localized server error when the mutation returned no request.
        private fun mapCustomerRequest(
            repo: ICOrderIssuesCustomerRequestRepoImpl,
            data: CreateCustomerRequestMutation.Data
        ): CreateCustomerRequestMutation.CreateCustomerRequestV2 {
            // The message lambda only runs when the field is null, so the localized string is
            // looked up only on failure.
            return checkNotNull(data.createCustomerRequestV2) {
                repo.resourceLocator.getString(R.string.ic__orderissues_server_error_customer_request)
            }
        }
    }
}
