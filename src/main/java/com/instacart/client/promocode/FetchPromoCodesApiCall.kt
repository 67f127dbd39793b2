/*
 * Stateless function object that calls fetchPromoCodes on the given API and keeps only the
 * response's promotionalCodes list.
 */
package com.instacart.client.promocode

import com.instacart.client.promocode.api.ICPromoCode
import com.instacart.client.promocode.api.ICPromoCodeApi
import io.reactivex.rxjava3.core.Single

internal object FetchPromoCodesApiCall : (ICPromoCodeApi) -> Single<List<ICPromoCode>> {
    override fun invoke(api: ICPromoCodeApi): Single<List<ICPromoCode>> {
        return api.fetchPromoCodes().map { it.promotionalCodes }
    }
}
