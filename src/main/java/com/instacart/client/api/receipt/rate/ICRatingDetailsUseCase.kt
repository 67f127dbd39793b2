/*
 * Fetches rating details for the given request params as an RxJava Observable of UCT values.
 */
package com.instacart.client.api.receipt.rate

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICRatingDetailsUseCase {
    fun fetchRatingDetails(fetchRatingDetailsParams: ICFetchRatingRequestParams): Observable<UCT<ICRatingDetails>>
}
