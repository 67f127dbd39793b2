/*
 * Wraps a feedback CTA query as a no-argument function that returns a Single, so a caller can run
 * the request again by invoking it again.
 */
package com.instacart.client.orderissues.feedback

import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.FeedbackCtaQuery
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Single

// Loads the feedback CTA, failing with a localized error when the server returns none.
private class FeedbackCtaCall(
  private val repo: ICOrderIssuesFeedbackRepo,
  private val cacheKey: String,
  private val issueVariant: IssueVariant
): () -> Single<FeedbackCtaQuery.FeedbackCta> {

  /**
   * Each call builds a new Single from the query, using the stored cache key and issue variant.
   */
  override fun invoke(): Single<FeedbackCtaQuery.FeedbackCta> {
    return repo.apolloApi
      .query(cacheKey, FeedbackCtaQuery(issueVariant))
      .map { it.feedbackCtaOf(repo) }
  }
}

/**
 * error() throws an IllegalStateException with the localized text, and map turns it into the
 * Single's error.
 */
private fun FeedbackCtaQuery.Data.feedbackCtaOf(repo: ICOrderIssuesFeedbackRepo): FeedbackCtaQuery.FeedbackCta {
  return feedbackCta
    ?: error(repo.resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta))
}
