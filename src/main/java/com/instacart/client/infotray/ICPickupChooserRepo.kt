/*
 * Holds the Apollo API that FetchPickupChooserLayout reads, which is why apolloApi is public.
 * fetchLayout wraps that fetcher for one cache key in ICLceUtils.retryableSingle, giving an
 * Observable of UCE states.
 */
package com.instacart.client.infotray

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICPickupChooserRepo(
    val apolloApi: ICApolloApi
) {
    // Loading first, then the modal or a retryable error.
    fun fetchLayout(cacheKey: String): Observable<UCE<PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal, ICRetryableException>> {
        return ICLceUtils.retryableSingle(FetchPickupChooserLayout(this, cacheKey))
    }
}
