/*
 * Holds the Apollo API and the resource locator, which are used to fetch the feedback CTA and to
 * word the error when none comes back; the result is exposed as an observable UCE stream.
 */
package com.instacart.client.orderissues.feedback

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.FeedbackCtaQuery
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesFeedbackRepo(
  val apolloApi: ICApolloApi,

  val resourceLocator: ICResourceLocator
) {

  /**
   * Loads the feedback CTA of the issue; a response without one arrives as the error state.
   */
  fun feedbackCta(cacheKey: String, issueVariant: IssueVariant): Observable<UCE<FeedbackCtaQuery.FeedbackCta, ICRetryableException>> {
    return ICLceUtils.load {
      // A missing CTA throws inside map, so the failure reaches ICLceUtils.load as an error rather
      // than as content.
      apolloApi.query(cacheKey, FeedbackCtaQuery(issueVariant))
        .map { response -> response.feedbackCta ?: error(resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta)) }
    }
  }
}
