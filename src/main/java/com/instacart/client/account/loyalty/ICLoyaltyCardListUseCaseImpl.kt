/*
 * Turns repository fetches of loyalty cards into a stream of load states that refetches whenever
 * the card manager signals a cache invalidation. Each invalidation starts a new inner stream
 * through switchMap, which drops any fetch still in flight. Inside it, a local relay drives runs
 * of the request, and each run emits loading and then content or error.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.api.loyalty.ICLoyaltyCardRepo
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLoyaltyCardListUseCaseImpl(
    private val schedulers: ICAppSchedulers,
    private val loyaltyCardService: ICLoyaltyCardManager,
    private val loyaltyCardRepo: ICLoyaltyCardRepo
) : ICLoyaltyCardListUseCase {

    override fun loyaltyCards(cacheKey: String): Observable<UCT<List<ICV3LoyaltyCard>>> {
        // Invalidation signals are moved to the main scheduler, and a leading Unit makes the first
        // fetch run as soon as the stream is subscribed.
        val localCacheInvalidated = loyaltyCardService.onLoyaltyCardCacheInvalidated()
            .observeOn(schedulers.main)
            .startWithItem(Unit)

        return localCacheInvalidated.switchMap {
            // Kept as a lambda so each relay emission builds a new request instead of reusing one.
            val request = { loyaltyCardRepo.fetchLoyaltyCards(cacheKey).map { it.loyaltyCards } }
            // Each emission of the relay runs the request again
            val retryRelay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
            retryRelay.startWithItem(Unit)
                .switchMap {
                    // A failure becomes an error state inside this inner stream, so the outer
                    // stream stays alive and later invalidations still refetch.
                    request()
                        .toObservable()
                        .map<UCT<List<ICV3LoyaltyCard>>> { cards -> UCT.content(cards) }
                        .startWithItem(UCT.loading())
                        .onErrorReturn { error -> UCT.error(error) }
                }
        }
    }

}
