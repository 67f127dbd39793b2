package com.instacart.client.inspirationtab.data

import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * One page of the feed; a response without a feed arrives as an error.
 */
fun ICInspirationFeedRepo.fetchInspirationFeed(
    cacheKey: String,
    sessionId: String,
    offset: Int,
    limit: Int
): Observable<UCE<ICInspirationFeedResponse, ICRetryableException>> {
    return ICLceUtils.retryableSingle(ICInspirationFeedFetcher(sessionId, offset, limit, this, cacheKey))
}
