/*
 * Loads the refund call-to-action for an issue variant. ICLceUtils.load wraps the query in an
 * Observable of UCE states, with ICRetryableException as the error type. A missing CTA turns into
 * a failure, the same way as in the option-selection repo.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.RefundCtaQuery
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesRefundRepo(
        private val apolloApi: ICApolloApi,
        private val resourceLocator: ICResourceLocator
) {

    fun refundCta(cacheKey: String, issueVariant: IssueVariant): Observable<UCE<RefundCtaQuery.RefundCta, ICRetryableException>> {
        return ICLceUtils.load {
            // If refundCta is null, error() throws with the localized no-CTA message, so the
            // stream fails instead of passing null downstream.
            apolloApi.query(cacheKey, RefundCtaQuery(issueVariant))
                .map { response -> response.refundCta ?: error(resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta)) }
        }
    }
}
