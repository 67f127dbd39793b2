/*
 * Declares a stream of loyalty card lists, wrapped in a load state and keyed by a cache key.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICLoyaltyCardListUseCase {
    fun loyaltyCards(cacheKey: String): Observable<UCT<List<ICV3LoyaltyCard>>>

}
