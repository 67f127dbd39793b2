/*
 * Wraps the chat-with-us CTA GraphQL query in an observable of loading, content or error values
 * for the chat formula. A missing `chatWithUsCta` field in the response is turned into an
 * `IllegalStateException` with a localized message.
 */
package com.instacart.client.orderissues.chat

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ChatWithUsCtaQuery
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesChatRepo(
    val apolloApi: ICApolloApi,
    val resourceLocator: ICResourceLocator
) {
    /**
     * The returned observable's error type is `ICRetryableException`.
     */
    fun chatCta(cacheKey: String, issueVariant: IssueVariant, orderId: String): Observable<UCE<ChatWithUsCtaQuery.ChatWithUsCta, ICRetryableException>> {
        // Re-runs the query each time the retry relay inside the helper emits
        return ICLceUtils.retryableSingle {
            // `orderId` is wrapped with `Input.fromNullable`, and `cacheKey` is passed to the
            // Apollo query call.
            apolloApi.query(cacheKey, ChatWithUsCtaQuery(issueVariant, Input.fromNullable(orderId))).map {
                // A null `chatWithUsCta` throws inside `map`, which fails the mapped query instead
                // of emitting a null value.
                it.chatWithUsCta ?: throw IllegalStateException(resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta))
            }
        }
    }
}
