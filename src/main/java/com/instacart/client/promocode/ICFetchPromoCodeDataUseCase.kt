/*
 * Turns cache keys into one loading, error or content stream for the promo code screen. Each key
 * starts three requests: saved promo codes from the repo, plus two queries wrapped in retry. The
 * latest state of each request is combined into a single state. Because of concatMap, a later
 * key's fetch starts only after the previous key's combined stream completes.
 */
package com.instacart.client.promocode

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICFetchPromoCodeDataUseCase(
    private val promoCodeRepo: ICPromoCodeRepo,
    private val apollo: ICApolloApi
) {
    /**
     * A PublishRelay passes on only keys accepted after it is subscribed, so keys accepted before
     * events() is subscribed are lost.
     */
    val fetchRelay = PublishRelay.create<String>()

    // Each emitted cache key starts the three retryable requests and merges their states.
    fun events() = fetchRelay.concatMap { cacheKey -> fetch(cacheKey) }

    /**
     * Loads the data for the cache key at once, and again each time a key is accepted by fetchRelay.
     */
    fun events(cacheKey: String) = fetchRelay.startWithItem(cacheKey).concatMap { key -> fetch(key) }

    private fun fetch(cacheKey: String): Observable<UCT<PromoCodeData>> = run {
        val promoCodes = promoCodeRepo.fetchPromoCodes()

        val promotionsInfo = ICLceUtils.fetchWithRetry {
            apollo.query(cacheKey, PromotionsInfoQuery())
        }

        val availablePromotionsService = ICLceUtils.fetchWithRetry {
            apollo.query(cacheKey, AvailablePromotionsServiceQuery())
        }

        Observables.combineLatest(
            promoCodes,
            promotionsInfo,
            availablePromotionsService
        ) { promoCodesState, promotionsInfoState, availablePromotionsServiceState ->
            val successPromoCodes = promoCodesState.contentOrNull()
            val successPromotionsInfo = promotionsInfoState.contentOrNull()
            val successAvailablePromotions = availablePromotionsServiceState.contentOrNull()

            // The result is Content only when all three requests have content. For example, two
            // loaded and one still loading gives Loading, not partial data.
            if (successPromoCodes != null && successPromotionsInfo != null && successAvailablePromotions != null) {
                Type.Content(
                    PromoCodeData(
                        successPromoCodes,
                        successPromotionsInfo,
                        successAvailablePromotions
                    )
                )
            } else {
                // The first error found wins, checked in the order promo codes, promotions info,
                // then available promotions. An error outranks any request that is still loading.
                val error =
                    promoCodesState.errorOrNull() ?: promotionsInfoState.errorOrNull()
                    ?: availablePromotionsServiceState.errorOrNull()
                if (error != null) {
                    Type.Error.ThrowableType(error)
                } else {
                    Type.Loading.UnitType
                }
            }
        }
    }
}
