/*
 * Fetches the confirmation call-to-action for an issue variant through the Apollo API under a
 * caller-supplied cache key, exposing it as an Observable of UCE values whose error type is
 * ICRetryableException.
 */
package com.instacart.client.orderissues.chat

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ConfirmationCtaQuery
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesConfirmationRepo(
    val apolloApi: ICApolloApi
) {
    fun confirmationCta(
        cacheKey: String,
        issueVariant: IssueVariant
    ): Observable<UCE<ConfirmationCtaQuery.ConfirmationCta, ICRetryableException>> {
        // Re-runs the query each time a retry is requested
        return ICLceUtils.retryableStream {
            // A null confirmationCta makes checkNotNull throw IllegalStateException, so an absent
            // field fails the request rather than emitting null content.
            apolloApi.query(
                cacheKey,
                ConfirmationCtaQuery(issueVariant)
            )
                .map { data ->
                    checkNotNull(data.confirmationCta)
                }
        }
    }
}
